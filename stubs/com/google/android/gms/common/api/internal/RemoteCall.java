// Stand-in for Play services' RemoteCall: the body of an API call, run on the connected client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A extends Api.AnyClient, ResultT> {
    /** Sends the call through the client; the source is completed when the service answers. */
    void a(A client, TaskCompletionSource<ResultT> source) throws RemoteException;
}
