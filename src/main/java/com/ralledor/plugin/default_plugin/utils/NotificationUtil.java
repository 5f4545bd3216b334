/*
 * Reports whether the app can show notifications by combining the runtime permission check with
 * the notification setting the user controls.
 */
package com.ralledor.plugin.default_plugin.utils;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * @Description: 推播通知工具類
 */
public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        // On Android 13 and later, a missing POST_NOTIFICATIONS grant returns false at once,
        // before the setting is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        boolean notificationsEnable;
        // From Android 8, the platform NotificationManager answers directly; older releases ask
        // NotificationManagerCompat instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationsEnable = notificationManager.areNotificationsEnabled();
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationsEnable = notificationManagerCompat.areNotificationsEnabled();
        }

        return notificationsEnable;
    }
}
