// Stand-in for the record plugin's RecordThread: the state a recording loop runs on (its run body is the app's).
package com.llfbandit.record.record.recorder;

import android.media.AudioRecord;

import com.llfbandit.record.record.PCMReader;
import com.llfbandit.record.record.RecordConfig;
import com.llfbandit.record.record.encoder.IEncoder;
import com.llfbandit.record.record.format.Format;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecordThread {
    public final RecordConfig a;
    public final OnAudioRecordListener b;
    /** Recording. */
    public final AtomicBoolean c = new AtomicBoolean(false);
    /** Paused. */
    public final AtomicBoolean d = new AtomicBoolean(false);
    /** Released to let a paused loop go on. */
    public final Semaphore e = new Semaphore(0);
    /** The pause request; null while none is pending. */
    public volatile Object g;
    /** The reader of the running recording. */
    public volatile PCMReader h;
    private final Format format;

    public RecordThread(RecordConfig config, Format format, OnAudioRecordListener listener) {
        this.a = config;
        this.format = format;
        this.b = listener;
    }

    /** Whether the loop should go on reading. */
    public boolean c() {
        return c.get();
    }

    public Format d() {
        return format;
    }

    /** Ends the recording: stops and frees the microphone and stops the encoder, either of which may be null. */
    public void e(PCMReader reader, IEncoder encoder) {
        c.set(false);
        d.set(false);
        if (reader != null) {
            if (reader.b_3.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                reader.b_3.stop();
            }
            reader.b_3.release();
        }
        if (encoder != null) {
            encoder.stopEncoding();
        }
    }
}
