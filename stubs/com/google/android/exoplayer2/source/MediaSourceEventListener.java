// Stand-in for ExoPlayer's MediaSourceEventListener: media source events, and the dispatcher naming window and period.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    /** The downstream format changed. */
    void z(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    final class EventDispatcher {
        public final int a;
        public final MediaSource.MediaPeriodId b;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
