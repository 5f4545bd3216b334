// Stand-in for Firebase transport's ClientHealthMetricsStore: resets (a), loads (h) and counts dropped events (l).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    void a();

    Object h();

    void l(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);
}
