// Stand-in for ExoPlayer's TrackSelectionArray: the tracks selected for playback.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
