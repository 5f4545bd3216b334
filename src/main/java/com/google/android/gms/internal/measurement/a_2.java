package com.google.android.gms.internal.measurement;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class a_2 {
    private static final String KEEP_ALIVE_CHANNEL_ID = "keep_alive_channel";
    private static final String SCREEN_CAPTURE_CHANNEL_ID = "screen_capture_channel";

    /** The keep-alive service's channel, under the given name, at low importance. */
    public static NotificationChannel f(String name) {
        return new NotificationChannel(KEEP_ALIVE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /** The screen-capture service's channel; its id is the one s() gives the builder. */
    public static NotificationChannel d() {
        return new NotificationChannel(SCREEN_CAPTURE_CHANNEL_ID, "Screen capture",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static void s(Notification.Builder builder) {
        builder.setChannelId(SCREEN_CAPTURE_CHANNEL_ID);
    }
}
