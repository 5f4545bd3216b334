// Stand-in for Firebase transport's EventStore: persists events (Q), records sent ones (m), lists contexts (u), cleans up.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Object Q(TransportContext transportContext, EventInternal event);

    int cleanUp();

    void m(Iterable<?> events);

    Iterable<TransportContext> u();
}
