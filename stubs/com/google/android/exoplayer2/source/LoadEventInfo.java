// Stand-in for ExoPlayer's LoadEventInfo: details of a media load.
package com.google.android.exoplayer2.source;

public final class LoadEventInfo {
}
