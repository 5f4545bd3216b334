// Stand-in for the VAP animation player's HardDecoder: reads the animation once per play (no frames are drawn here) and reports start, complete or failure.
package com.tencent.qgame.animplayer;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.Surface;

import com.tencent.qgame.animplayer.file.IFileContainer;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Ref;

public final class HardDecoder extends Decoder {
    public static final int ERROR_TYPE_FILE = 1;
    public static final int ERROR_TYPE_EMPTY = 2;

    /** The codec configured by g, released by e. */
    public MediaCodec codec;
    private volatile boolean stopped;

    public HardDecoder(AnimView player) {
        super(player);
    }

    /** Starts playing the container on the decoder. */
    public static void b(HardDecoder decoder, IFileContainer container) {
        decoder.start(container);
    }

    /** Creates the buffer info a decoder reads output buffers into. */
    public static Object c() {
        return new MediaCodec.BufferInfo();
    }

    /** Stops and releases the codec and the extractor. */
    public static void e(HardDecoder decoder, MediaCodec codec, MediaExtractor extractor) {
        codec.stop();
        codec.release();
        extractor.release();
        if (decoder.codec == codec) {
            decoder.codec = null;
        }
    }

    /** Configures the codec with formatRef's MediaFormat to render into surfaceRef's Surface, starts it and keeps it. */
    public static void g(HardDecoder decoder, Ref.ObjectRef<?> formatRef, MediaCodec codec, Ref.ObjectRef<?> surfaceRef) {
        codec.configure((MediaFormat) formatRef.element, (Surface) surfaceRef.element, null, 0);
        codec.start();
        decoder.codec = codec;
    }

    /**
     * Plays max(1, loop) times: each play reads the whole animation; the first also fetches the placeholders' content.
     * Failure when it can't be read or is empty;
     * otherwise start, then complete after the last play (nothing after a stop). Sound plays unless muted.
     */
    @Override
    public void start(IFileContainer container) {
        stopped = false;
        IAnimListener listener = player.listener;
        long size;
        try {
            size = readAll(container);
            player.getMixAnimPlugin().fetchResources(container);
        } catch (IOException e) {
            fail(listener, ERROR_TYPE_FILE, "unreadable animation: " + e.getMessage());
            return;
        }
        if (size == 0) {
            fail(listener, ERROR_TYPE_EMPTY, "empty animation");
            return;
        }
        if (!player.isMute()) {
            AudioPlayer.a(player.audioPlayer, container);
        }
        if (listener != null) {
            listener.onVideoStart();
        }
        try {
            for (int play = 1; play < Math.max(1, player.getLoop()) && !stopped; play++) {
                readAll(container);
            }
        } catch (IOException e) {
            player.audioPlayer.stop();
            fail(listener, ERROR_TYPE_FILE, "unreadable animation: " + e.getMessage());
            return;
        }
        player.audioPlayer.stop();
        if (!stopped && listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void stop() {
        stopped = true;
    }

    private long readAll(IFileContainer container) throws IOException {
        long size = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = container.open()) {
            for (int n; !stopped && (n = in.read(buffer)) != -1; ) {
                size += n;
            }
        }
        return size;
    }

    private static void fail(IAnimListener listener, int type, String message) {
        if (listener != null) {
            listener.onFailed(type, message);
        }
    }
}
