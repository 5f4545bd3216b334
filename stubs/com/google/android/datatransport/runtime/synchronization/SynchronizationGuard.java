// Stand-in for Firebase transport's SynchronizationGuard: runs a critical section (b) and returns its result.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T b(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
