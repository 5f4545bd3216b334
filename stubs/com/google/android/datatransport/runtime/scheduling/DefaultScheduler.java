// Stand-in for Firebase transport's DefaultScheduler: holds the work scheduler, backends, event store and guard.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger f = Logger.getLogger(DefaultScheduler.class.getName());

    public final WorkScheduler a;
    public final BackendRegistry c;
    public final EventStore d;
    public final SynchronizationGuard e;

    public DefaultScheduler(WorkScheduler workScheduler, BackendRegistry backendRegistry, EventStore eventStore, SynchronizationGuard guard) {
        this.a = workScheduler;
        this.c = backendRegistry;
        this.d = eventStore;
        this.e = guard;
    }
}
