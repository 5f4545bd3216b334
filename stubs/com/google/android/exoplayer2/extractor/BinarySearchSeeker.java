// Stand-in for ExoPlayer's BinarySearchSeeker: its SeekTimestampConverter maps a seek time to a target.
package com.google.android.exoplayer2.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
