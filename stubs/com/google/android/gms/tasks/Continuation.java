// Stand-in for Play services Tasks' Continuation: work run on a completed Task; implementers override b or then.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    /** Runs the continuation; the same as then, for implementers that override this name. */
    default TContinuationResult b(Task<TResult> task) throws Exception {
        return then(task);
    }

    /** Runs the continuation; the same as b, for implementers that override this name. */
    default TContinuationResult then(Task<TResult> task) throws Exception {
        return b(task);
    }
}
