// Stand-in for Play services' GmsClient: a BaseGmsClient that an Api builds as its Api.Client.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T> implements Api.Client {
    /**
     * The settings go unused here; Play services' GmsClient takes the account and scopes from
     * them.
     */
    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, serviceId, settings, callbacks, listener);
    }
}
