// Stand-in for ExoPlayer's Format: the media format handed to renderer listeners.
package com.google.android.exoplayer2;

public final class Format {
}
