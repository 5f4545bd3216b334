// Stand-in for the record plugin's PCMReader: reads 16-bit PCM chunks from the device's microphone through AudioRecord.
package com.llfbandit.record.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.util.Arrays;

public class PCMReader {
    /** The recorder the chunks come from; its owner starts and stops it. */
    public final AudioRecord b_3;
    private final byte[] buffer;

    public PCMReader(RecordConfig config, MediaFormat format) {
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelMask = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1
                ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        b_3 = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        buffer = new byte[bufferSize];
    }

    /** The next chunk of PCM bytes (empty when none was ready). */
    public byte[] a() throws IOException {
        int n = b_3.read(buffer, 0, buffer.length);
        if (n < 0) {
            throw new IOException("AudioRecord read failed: " + n);
        }
        return Arrays.copyOf(buffer, n);
    }
}
