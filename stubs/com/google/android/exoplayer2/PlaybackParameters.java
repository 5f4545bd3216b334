// Stand-in for ExoPlayer's PlaybackParameters: the playback speed settings handed to listeners.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
