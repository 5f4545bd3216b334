// Stand-in for Chromium base's PostTask: b makes the scheduler ready, a resets it.
package org.chromium.base.task;

public final class PostTask {
    public static boolean schedulerReady;

    private PostTask() {
    }

    /** Resets: the scheduler is no longer ready. */
    public static void a() {
        schedulerReady = false;
    }

    /** The scheduler is ready. */
    public static void b() {
        schedulerReady = true;
    }
}
