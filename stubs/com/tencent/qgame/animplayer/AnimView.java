// Stand-in for the VAP animation player's AnimView: plays an animation file into a Surface and reports start, complete or failure.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.qgame.animplayer.file.FileContainer;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.MixAnimPlugin;

import java.io.File;

public class AnimView {
    final HardDecoder decoder = new HardDecoder(this);
    final AudioPlayer audioPlayer = new AudioPlayer();
    volatile IAnimListener listener;
    private MixAnimPlugin mixAnimPlugin;
    private int loop = 1;
    private boolean mute;

    public AnimView(Context context) {
    }

    /** Creates the main-thread handler the view posts its UI work to. */
    public static Object a() {
        return new Handler(Looper.getMainLooper());
    }

    /** The view's mix plugin, created on first use. */
    public static Object b(AnimView view) {
        return view.getMixAnimPlugin();
    }

    public synchronized MixAnimPlugin getMixAnimPlugin() {
        if (mixAnimPlugin == null) {
            mixAnimPlugin = new MixAnimPlugin(this);
        }
        return mixAnimPlugin;
    }

    /** The surface frames are played into (nothing is drawn here). */
    public void setSurface(Surface surface) {
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    /** The hook asked for the placeholders' content when a play starts. */
    public void setFetchResource(IFetchResource fetchResource) {
        getMixAnimPlugin().resourceRequest = fetchResource;
    }

    /** How many times an animation plays (at least once). */
    public void setLoop(int loop) {
        this.loop = loop;
    }

    public int getLoop() {
        return loop;
    }

    /** Muted: the sound track is not played. */
    public void setMute(boolean mute) {
        this.mute = mute;
        if (mute) {
            audioPlayer.stop();
        }
    }

    public boolean isMute() {
        return mute;
    }

    /** Plays the file on the calling thread; the listener hears of a failure, or of start then complete. */
    public void startPlay(File file) {
        HardDecoder.b(decoder, new FileContainer(file));
    }

    /** Stops playback (no complete follows) and the sound. */
    public void stopPlay() {
        decoder.stop();
        audioPlayer.stop();
    }
}
