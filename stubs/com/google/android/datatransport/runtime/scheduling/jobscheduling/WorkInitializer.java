// Stand-in for Firebase transport's WorkInitializer: holds the event store (b), work scheduler (c) and guard (d).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public final EventStore b;
    public final WorkScheduler c;
    public final SynchronizationGuard d;

    public WorkInitializer(EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.b = eventStore;
        this.c = workScheduler;
        this.d = guard;
    }
}
