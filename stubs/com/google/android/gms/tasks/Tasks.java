// Stand-in for Play services Tasks' Tasks: factory of already completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    /** A task completed with the value. */
    public static <T> Task<T> e(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.d(value);
        return source.getTask();
    }
}
