// Stand-in for the VAP animation player's AudioPlayer: the animation's sound track (no audio output here; it tracks whether sound is playing).
package com.tencent.qgame.animplayer;

import com.tencent.qgame.animplayer.file.IFileContainer;

public final class AudioPlayer {
    private volatile IFileContainer playing;

    /** Starts the sound of the container on the player. */
    public static void a(AudioPlayer player, IFileContainer container) {
        player.playing = container;
    }

    public void stop() {
        playing = null;
    }

    /** Whether sound is playing. */
    public boolean isPlaying() {
        return playing != null;
    }
}
