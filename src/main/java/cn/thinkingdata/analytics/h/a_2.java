/*
 * Lazily creates one shared executor with a single worker thread named TD.TaskExecuteThread and an
 * unbounded queue, so tasks passed to it run one at a time in the order they were submitted.
 * Callers get the instance through the synchronized a() and hand work to b(). Exceptions from
 * creating the instance or from submitting a task are printed rather than thrown.
 */
package cn.thinkingdata.analytics.h;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class a_2 {

    public final ThreadPoolExecutor a;

    static public a_2 b;

    private a_2() {
        new LinkedBlockingQueue<Runnable>();
        // single worker thread, tasks run one after another
        this.a = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "TD.TaskExecuteThread");
                    }
                });
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. If construction throws,
     * b stays null and null is returned, so a later call tries again.
     */
    synchronized static public a_2 a() {
        try {
            if (b == null) {
                b = new a_2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * If execute throws, for example with RejectedExecutionException once the pool is shut down,
     * the trace is printed and the task is dropped without running.
     */
    public final void b(final Runnable runnable) {
        try {
            a.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
