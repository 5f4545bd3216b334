// Stand-in for the record plugin's MediaCodecEncoder: feeds PCM chunks to a MediaCodec on its own thread and hands the encoded output to its listener.
package com.llfbandit.record.record.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import com.llfbandit.record.record.RecordConfig;
import com.llfbandit.record.record.container.IContainerWriter;
import com.llfbandit.record.record.format.Format;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/** The codec is created and started on this thread by the setup the app posts to its looper. */
public class MediaCodecEncoder extends HandlerThread implements IEncoder {
    public final RecordConfig a;
    public final Format b;
    /** The PCM format fed to the codec. */
    public final MediaFormat c;
    public final EncoderListener d;
    /** The codec's name. */
    public final String e;
    public MediaCodec g;
    public IContainerWriter h;
    /** PCM bytes per microsecond. */
    public float j;
    /** Stopped. */
    public volatile boolean v;
    private final ArrayDeque<byte[]> pending = new ArrayDeque<>();
    private final ArrayDeque<Integer> freeInputs = new ArrayDeque<>();
    private long queuedBytes;

    public MediaCodecEncoder(RecordConfig config, Format format, MediaFormat mediaFormat,
                             EncoderListener listener, String codecName) {
        super("MediaCodecEncoder");
        this.a = config;
        this.b = format;
        this.c = mediaFormat;
        this.d = listener;
        this.e = codecName;
    }

    @Override
    public void c() {
        start();
    }

    @Override
    public void b(byte[] pcm) {
        if (v) {
            return;
        }
        new Handler(getLooper()).post(() -> {
            pending.add(pcm);
            feed();
        });
    }

    @Override
    public void stopEncoding() {
        if (isAlive()) {
            new Handler(getLooper()).post(() -> {
                v = true;
                e();
            });
        }
    }

    /** Stops and frees the codec and ends the thread. */
    public void e() {
        if (g != null) {
            g.stop();
            g.release();
            g = null;
        }
        quitSafely();
    }

    /** Pairs waiting PCM chunks with free codec input buffers. */
    private void feed() {
        while (g != null && !pending.isEmpty() && !freeInputs.isEmpty()) {
            byte[] pcm = pending.poll();
            int index = freeInputs.poll();
            ByteBuffer input = g.getInputBuffer(index);
            input.clear();
            input.put(pcm);
            long timeUs = j > 0 ? (long) (queuedBytes / j) : 0;
            queuedBytes += pcm.length;
            g.queueInputBuffer(index, 0, pcm.length, timeUs, 0);
        }
    }

    public class AudioRecorderCodecCallback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            freeInputs.add(index);
            feed();
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            ByteBuffer output = codec.getOutputBuffer(index);
            byte[] data = new byte[info.size];
            output.position(info.offset);
            output.get(data);
            codec.releaseOutputBuffer(index, false);
            if (data.length > 0) {
                d.onEncodedData(data);
            }
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException ex) {
            v = true;
            e();
            d.b(ex);
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        }
    }
}
