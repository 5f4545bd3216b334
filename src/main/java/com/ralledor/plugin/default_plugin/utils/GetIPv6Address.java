package com.ralledor.plugin.default_plugin.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * @Description: 嘗試手動獲取 IPv6 位址
 */
public class GetIPv6Address {

    /**
     * Overwritten by each completed refresh with whatever fetchIPv6Address returns, including the
     * placeholder.
     */
    public static String ipv6Address = "0.0.0.0";

    /**
     * The first non-loopback IPv6 address that passes the checks in checkIPv6Address; an
     * address they reject is skipped.
     */
    public static String fetchIPv6Address() {
        try {
            Enumeration<NetworkInterface> enIntfs = NetworkInterface.getNetworkInterfaces();
            while (enIntfs != null && enIntfs.hasMoreElements()) {
                Enumeration<InetAddress> enIpAddrs = enIntfs.nextElement().getInetAddresses();
                while (enIpAddrs.hasMoreElements()) {
                    InetAddress inetAddress = enIpAddrs.nextElement();
                    Log.d("ip1", inetAddress.getHostAddress());
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet6Address) {
                        String ipv6 = checkIPv6Address(inetAddress.getHostAddress());
                        if (!ipv6.equals("0.0.0.0")) {
                            return ipv6;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("IP Address", ex.toString());
        }
        return "0.0.0.0";
    }

    private static String checkIPv6Address(String ipv6) {
        Log.d("ipv6 getIPv6 ", String.valueOf(ipv6));
        // Only scoped forms such as 2001:db8:0:0:0:0:0:1%wlan0 reach the checks below; an address
        // with no "%" returns the placeholder.
        if (ipv6 != null && ipv6.contains("%")) {
            ipv6 = ipv6.split("%")[0];
            Log.d("ipv6 remove % is ", ipv6);
            if (ipv6 != null && ipv6.contains(":")) {
                String[] split = ipv6.split(":");
                // After the scope is stripped, 2001:db8:0:0:0:0:0:1 splits into 8 groups and
                // passes, while 2001:db8::1 splits into 4 and is rejected.
                if (split.length == 6 || split.length == 8) {
                    // The test looks for "fe" or "fc" anywhere in the first group.
                    if (!split[0].contains("fe") && !split[0].contains("fc")) {
                        return ipv6;
                    }
                }
            }
        }
        return "0.0.0.0";
    }

    public static void refreshIPv6Address() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Returning false makes the idle handler run once and then drop off the queue.
                Looper.myQueue().addIdleHandler(() -> {
                    ipv6Address = GetIPv6Address.fetchIPv6Address();
                    return false;
                });
            } catch (Throwable e) {
                Log.e("GET_IPV6", "Oops!", e);
            }
        });
    }
}
