// Stand-in for Play services' GoogleApi: runs an API's calls on its client once that client has connected to Play services.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public abstract class GoogleApi<O extends Api.ApiOptions> {
    /** The application context the API works in. */
    public final Context a;
    private final Api<O> api;
    private final O options;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Waiting<?, ?>> waiting = new ArrayList<>();
    private Api.Client client;
    private boolean connecting;
    private final Connection connection = new Connection();

    protected GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        Context app = context.getApplicationContext();
        this.a = app != null ? app : context;
        this.api = api;
        this.options = options;
    }

    /**
     * Runs the call on the API's client on the main thread, connecting first when needed; the task
     * completes from the call, or fails when Play services can't be reached. The method kind (0 read,
     * 1 write) doesn't change how the call runs here.
     */
    protected <A extends Api.AnyClient, TResult> Task<TResult> i(int method, TaskApiCall<A, TResult> call) {
        Waiting<A, TResult> item = new Waiting<>(call);
        handler.post(() -> {
            waiting.add(item);
            runWaiting();
        });
        return item.source.getTask();
    }

    private void runWaiting() {
        if (client == null) {
            client = api.getClientBuilder().b(a, handler.getLooper(), new ClientSettings(), options, connection, connection);
        }
        if (client.isConnected()) {
            List<Waiting<?, ?>> items = new ArrayList<>(waiting);
            waiting.clear();
            for (Waiting<?, ?> item : items) {
                item.run(client);
            }
        } else if (!connecting) {
            connecting = true;
            client.connect();
        }
    }

    private final class Connection implements ConnectionCallbacks, OnConnectionFailedListener {
        @Override
        public void onConnected(Bundle hint) {
            connecting = false;
            runWaiting();
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            connecting = false;
            List<Waiting<?, ?>> items = new ArrayList<>(waiting);
            waiting.clear();
            for (Waiting<?, ?> item : items) {
                item.source.c(new ApiException(new Status(result.getErrorCode(), api.getName() + " is not available")));
            }
        }
    }

    private static final class Waiting<A extends Api.AnyClient, TResult> {
        final TaskApiCall<A, TResult> call;
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();

        Waiting(TaskApiCall<A, TResult> call) {
            this.call = call;
        }

        @SuppressWarnings("unchecked")
        void run(Api.Client client) {
            try {
                call.b((A) client, source);
            } catch (RemoteException e) {
                source.c(e);
            }
        }
    }

    /** How an API's calls are sent. */
    public static final class Settings {
        /** The default settings. */
        public static final Settings c = new Settings();

        private Settings() {
        }
    }
}
