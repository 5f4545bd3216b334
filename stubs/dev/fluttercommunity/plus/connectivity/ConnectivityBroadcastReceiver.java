// Stand-in for connectivity_plus's ConnectivityBroadcastReceiver: the connectivity source and the sink its events go to.
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.EventChannel;

public class ConnectivityBroadcastReceiver {
    public final Connectivity a;
    /** Null while nothing listens. */
    public EventChannel.EventSink b;

    public ConnectivityBroadcastReceiver(Connectivity connectivity) {
        this.a = connectivity;
    }
}
