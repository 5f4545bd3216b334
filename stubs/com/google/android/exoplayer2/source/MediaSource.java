// Stand-in for ExoPlayer's MediaSource: holder of MediaPeriodId, the period an event belongs to.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    final class MediaPeriodId {
    }
}
