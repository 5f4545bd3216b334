// Stand-in for ExoPlayer's DrmSessionEventListener: DRM session events, and the dispatcher naming window and period.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.MediaSource;

public interface DrmSessionEventListener {
    /** The DRM session manager failed. */
    void W(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error);

    /** A DRM session was acquired in the given state. */
    void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state);

    /** The window and period are readable both as a/b and as windowIndex/mediaPeriodId. */
    final class EventDispatcher {
        public final int a;
        public final MediaSource.MediaPeriodId b;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;

        public EventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
