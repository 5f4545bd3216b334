// Stand-in for the record plugin's Format: makes the container writer and the encoder for a recording.
package com.llfbandit.record.record.format;

import android.media.MediaFormat;

import com.llfbandit.record.record.RecordConfig;
import com.llfbandit.record.record.container.IContainerWriter;
import com.llfbandit.record.record.encoder.IEncoder;
import com.llfbandit.record.record.recorder.RecordThread;

import kotlin.Pair;

public abstract class Format {
    /** The container writer for the file at path. */
    public abstract IContainerWriter d(String path);

    /** The encoder for config and the format of the PCM it takes. */
    public abstract Pair<IEncoder, MediaFormat> e(RecordConfig config, RecordThread thread);
}
