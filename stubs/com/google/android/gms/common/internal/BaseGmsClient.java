// Stand-in for Play services' BaseGmsClient: binds to a service of the Google Play services app and hands out its interface.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class BaseGmsClient<T extends IInterface> {
    private final Context context;
    private final Handler handler;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener listener;
    private ServiceConnection connection;
    private T service;

    protected BaseGmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
        this.listener = listener;
    }

    /** The interface descriptor of the service. */
    protected abstract String C();

    /** The intent action that binds the service. */
    protected abstract String D();

    /** A flag the client declares; the stand-in does not act on it. */
    public boolean F() {
        return false;
    }

    /** The lowest Play services version the client works with. */
    public int p() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /** The service interface for the bound binder, or null. */
    protected abstract T v(IBinder binder);

    /** The features the client can use. */
    public Feature[] x() {
        return new Feature[0];
    }

    /**
     * Checks that Play services is there in version p(), then binds its service for action D(); the
     * callbacks hear of the outcome on the client's looper.
     */
    public void connect() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, p());
        if (code != ConnectionResult.SUCCESS) {
            fail(code);
            return;
        }
        disconnect();
        ServiceConnection bound = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (connection != this) {
                    return;
                }
                service = v(binder);
                if (service == null) {
                    disconnect();
                    fail(ConnectionResult.SERVICE_MISSING);
                } else {
                    callbacks.onConnected(null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (connection == this) {
                    service = null;
                }
            }
        };
        connection = bound;
        Intent intent = new Intent(D()).setPackage(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);
        if (!context.bindService(intent, bound, Context.BIND_AUTO_CREATE)) {
            disconnect();
            fail(ConnectionResult.SERVICE_MISSING);
        }
    }

    public boolean isConnected() {
        return service != null;
    }

    /** Unbinds the service. */
    public void disconnect() {
        service = null;
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
    }

    /** The connected service's interface. */
    public T B() throws DeadObjectException {
        T current = service;
        if (current == null) {
            throw new DeadObjectException("Not connected to " + C());
        }
        return current;
    }

    private void fail(int code) {
        handler.post(() -> listener.onConnectionFailed(new ConnectionResult(code)));
    }
}
