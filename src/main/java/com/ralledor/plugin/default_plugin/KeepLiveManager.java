/*
 * Decides when the keep-alive service may be stopped. stopLiveService stops KeepAliveService only
 * when notifications are enabled and needsKeepAliveWorkaround returns false; otherwise the service
 * is left running.
 */
package com.ralledor.plugin.default_plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.ralledor.plugin.default_plugin.utils.NotificationUtil;

/**
 * 统一管理保持应用活跃的逻辑。
 **/
public final class KeepLiveManager {
    private KeepLiveManager() {
    }

    public static void stopLiveService(Context context) {
        // The application context makes the stop call independent of the caller component's
        // lifetime.
        Context appContext = context.getApplicationContext();
        // Skip if notifications are not enabled
        if (!NotificationUtil.isNotificationEnabled(appContext)) {
            return;
        }
        // Skip on devices that need the keep-alive workaround
        if (needsKeepAliveWorkaround()) {
            return;
        }
        try {
            // A failure here is only logged, so callers need no error handling.
            appContext.stopService(new Intent(appContext, KeepAliveService.class));
        } catch (Exception e) {
            Log.e("KeepLiveManager", "stopLiveService error: " + e.getMessage());
        }
    }

    /**
     * Whether this device runs Android 8 (26/27) and is made by Huawei/Honor.
     */
    public static boolean needsKeepAliveWorkaround() {
        // For example, SDK 27 with manufacturer "honor" matches case-insensitively and returns
        // true, while SDK 28 returns false for any manufacturer.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
            String manufacturer = Build.MANUFACTURER;
            return ("Huawei".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer));
        }
        return false;
    }
}
