// Stand-in for Play services' TaskUtil: completes a task from a service's Status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtil {
    private TaskUtil() {
    }

    /** Completes with the result when the status is a success, else fails with an ApiException of the status. */
    public static <ResultT> void a(Status status, ResultT result, TaskCompletionSource<ResultT> source) {
        if (status == null) {
            source.c(new IllegalStateException("The service answered without a status"));
        } else if (status.isSuccess()) {
            source.d(result);
        } else {
            source.c(new ApiException(status));
        }
    }
}
