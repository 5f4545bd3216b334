// Stand-in for Play services Tasks' CancellationToken: tells whether cancellation was asked and runs the work waiting on it.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class CancellationToken {
    private boolean canceled;
    private final List<Runnable> onCanceled = new ArrayList<>();

    CancellationToken() {
    }

    public synchronized boolean isCancellationRequested() {
        return canceled;
    }

    /**
     * Waiting on the token is package-private here; Play services offers it publicly as
     * onCanceledRequested.
     */
    void onCanceled(Runnable action) {
        synchronized (this) {
            if (!canceled) {
                onCanceled.add(action);
                return;
            }
        }
        action.run();
    }

    void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            toRun = new ArrayList<>(onCanceled);
            onCanceled.clear();
        }
        for (Runnable action : toRun) {
            action.run();
        }
    }
}
