// Stand-in for Play services' Api: names an API and holds the builder of its service client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<?, O> builder;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> builder, ClientKey<C> key) {
        this.name = name;
        this.builder = builder;
    }

    public String getName() {
        return name;
    }

    public AbstractClientBuilder<?, O> getClientBuilder() {
        return builder;
    }

    /** Options given when an API client is made. */
    public interface ApiOptions {
        /** The options of an API that takes none. */
        NoOptions s = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    /** Any client an API call runs on. */
    public interface AnyClient {
    }

    /** A client connected to a service of Google Play services. */
    public interface Client extends AnyClient {
        /** Starts connecting; the outcome reaches the callbacks the client was built with. */
        void connect();

        boolean isConnected();
    }

    /** Builds the client of an API. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public AbstractClientBuilder() {
        }

        public abstract T b(Context context, Looper looper, ClientSettings settings, O options,
                ConnectionCallbacks callbacks, OnConnectionFailedListener listener);
    }

    /** Identifies the client type of an API. */
    public static final class ClientKey<C extends Client> {
        public ClientKey() {
        }
    }
}
