// Stand-in for ExoPlayer's Player: the player type and its PositionInfo.
package com.google.android.exoplayer2;

public interface Player {
    final class PositionInfo {
    }
}
