// Stand-in for Play services Tasks' TaskCompletionSource: the producer side that completes its Task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {
    }

    /** A source whose task is canceled when the token is, unless it has completed before. */
    public TaskCompletionSource(CancellationToken token) {
        token.onCanceled(() -> task.complete(null, null, true));
    }

    public Task<TResult> getTask() {
        return task;
    }

    /** Fails the task with the exception; once the task is complete it does nothing and answers false. */
    public boolean c(Exception exception) {
        return task.complete(null, exception, false);
    }

    /** Completes the task with the result; once the task is complete it does nothing and answers false. */
    public boolean d(TResult result) {
        return task.complete(result, null, false);
    }
}
