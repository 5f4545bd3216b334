// Stand-in for the VAP animation player's Decoder: plays an animation's frames for its AnimView.
package com.tencent.qgame.animplayer;

import android.os.HandlerThread;

import com.tencent.qgame.animplayer.file.IFileContainer;

public abstract class Decoder {
    protected final AnimView player;

    protected Decoder(AnimView player) {
        this.player = player;
    }

    /** Creates the (not yet started) thread a decoder renders on. */
    public static Object a() {
        return new HandlerThread("anim_render_thread");
    }

    /** Plays the container's animation, reporting to the player's listener. */
    public abstract void start(IFileContainer container);

    /** Stops a playback in progress. */
    public abstract void stop();
}
