// Stand-in for Play services' TaskApiCall: an API call with the features it needs and its method key.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall<A extends Api.AnyClient, ResultT> {
    private final RemoteCall<A, ResultT> call;

    private TaskApiCall(RemoteCall<A, ResultT> call) {
        this.call = call;
    }

    /** A builder of a call. */
    public static <A extends Api.AnyClient, ResultT> Builder<A, ResultT> a() {
        return new Builder<>();
    }

    /** Runs the call on the client. */
    public void b(A client, TaskCompletionSource<ResultT> source) throws RemoteException {
        call.a(client, source);
    }

    public static final class Builder<A extends Api.AnyClient, ResultT> {
        /** What the call does. */
        public RemoteCall<A, ResultT> a;
        /** The features the call needs from the service. */
        public Feature[] c;
        /** The key naming the call's method. */
        public int d;

        Builder() {
        }

        /** Builds the call from the fields set. */
        public TaskApiCall<A, ResultT> a() {
            return new TaskApiCall<>(a);
        }
    }
}
