// Stand-in for connectivity_plus's Connectivity: names the kinds of network the device's ConnectivityManager reports.
package dev.fluttercommunity.plus.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

/**
 * Unlike the plugin's class, which reads the active network through its ConnectivityManager, this
 * stub never uses the held manager; a only classifies the capabilities passed to it.
 */
public class Connectivity {
    public final ConnectivityManager a;

    public Connectivity(ConnectivityManager connectivityManager) {
        this.a = connectivityManager;
    }

    /** The kinds of the network with capabilities (null: no active network), e.g. [wifi] or [none]. */
    public static Object a(NetworkCapabilities capabilities) {
        ArrayList<String> types = new ArrayList<>();
        if (capabilities == null) {
            types.add("none");
            return types;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            types.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth");
        }
        if (types.isEmpty()) {
            types.add(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? "other" : "none");
        }
        return types;
    }
}
