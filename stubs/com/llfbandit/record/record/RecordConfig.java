// Stand-in for the record plugin's RecordConfig: where a recording goes and how the audio is sampled.
package com.llfbandit.record.record;

public class RecordConfig {
    /** Output path. */
    public final String a;
    public final int sampleRate;
    public final int numChannels;

    public RecordConfig(String path, int sampleRate, int numChannels) {
        this.a = path;
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
    }
}
