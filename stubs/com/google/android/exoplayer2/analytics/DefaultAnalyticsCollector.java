// Stand-in for ExoPlayer's DefaultAnalyticsCollector: holds the event time of each pending event (e), by event flag.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

public class DefaultAnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> e = new SparseArray<>();
}
