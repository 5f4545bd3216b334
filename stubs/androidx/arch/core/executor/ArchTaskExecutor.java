// Stand-in for androidx.arch.core's ArchTaskExecutor (core-runtime, served only as an AAR): tells whether the caller runs on the main thread.
package androidx.arch.core.executor;

import android.os.Looper;

public class ArchTaskExecutor {

    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
