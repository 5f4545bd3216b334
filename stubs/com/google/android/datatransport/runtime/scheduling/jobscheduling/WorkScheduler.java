// Stand-in for Firebase transport's WorkScheduler: schedules an upload for a context (a(context, attempt)).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void a(TransportContext transportContext, int attemptNumber);
}
