// Stand-in for ExoPlayer's MediaLoadData: the data a media load produced.
package com.google.android.exoplayer2.source;

public final class MediaLoadData {
}
