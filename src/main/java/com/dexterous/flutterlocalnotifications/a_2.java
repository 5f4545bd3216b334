package com.dexterous.flutterlocalnotifications;

import android.app.NotificationChannel;

public final class a_2 {
    /** The outlined API-level guard: nothing is left to do from API 26 on. */
    public static void m() {}

    /** Keeps the channel silent. */
    public static void n(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
