// Stand-in for Chromium base's PostTask: tasks posted before the scheduler is ready wait; b runs them, a drops them.
package org.chromium.base.task;

import java.util.ArrayList;
import java.util.List;

public final class PostTask {
    /** Tasks posted before the scheduler became ready. */
    public static final List<Runnable> pendingTasks = new ArrayList<>();
    public static boolean schedulerReady;

    private PostTask() {
    }

    /** Resets: the scheduler is no longer ready and waiting tasks are dropped. */
    public static void a() {
        schedulerReady = false;
        pendingTasks.clear();
    }

    /** The scheduler is ready: runs the waiting tasks in posting order. */
    public static void b() {
        schedulerReady = true;
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
