/*
 * Keeps the app in the foreground through a service that shows a notification. onCreate builds the
 * notification for ownerName, which is empty at first, and promotes the service through
 * startForegroundSafely. onStartCommand swaps in a new owner and a rebuilt notification when an
 * intent carries an "ownerName" extra, then posts a DispatchTask at the front of the main queue.
 * onDestroy, onTaskRemoved and onTimeout each end the service.
 */
package com.ralledor.plugin.default_plugin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.dexterous.flutterlocalnotifications.a_2;
import compat.platform.PlatformCompat;
import task.dispatch.DispatchTask;

/**
 * 保持应用活跃的前台服务（在通知栏显示一个通知）
 */
public class KeepAliveService extends Service {
    private static final String TAG = "KeepAliveService";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Cached notification
    public Notification notification;
    /**
     * Empty until an intent supplies an owner, and an empty or blank name makes buildNotification
     * fall back to the generic room-control title.
     */
    public String ownerName = "";

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate() called");
        // Cache notification at creation
        notification = buildNotification(ownerName);
        startForegroundSafely();
    }

    @Override
    public final void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        NotificationManager manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancelled by the same id that startForeground used, and stopForeground then removes
            // it as well.
            manager.cancel(NOTIFICATION_ID);
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand startId=" + startId);
        // Ensure we capture the latest ownerName from any intent and update notification
        if (intent != null) {
            // A missing extra keeps the earlier owner, including when the system restarts the
            // sticky service with a null intent; an empty string still replaces it.
            String owner = intent.getStringExtra("ownerName");
            if (owner != null) {
                ownerName = owner;
                // Update cached notification with new owner name
                notification = buildNotification(owner);
            }
        }
        mainHandler.postAtFrontOfQueue(new DispatchTask(this, 10));
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent instead of the last one.
        return START_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        Log.d(TAG, "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    /**
     * Builds a new notification on each call but does not post it; callers cache it, and
     * startForeground shows it.
     */
    public final Notification buildNotification(String ownerName) {
        // Define an intent to launch the app while preventing duplicate instances.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // If the package has no launcher activity, an explicit intent to a fixed activity class
        // name is used instead.
        if (launchIntent == null) {
            launchIntent = new Intent();
            launchIntent.setClassName(this, "com.re.novalive.android.MainActivity");
        }
        // CLEAR_TOP together with SINGLE_TOP brings an existing activity instance to the front
        // instead of stacking a new one.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // intent; FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        String channelId = "keep_alive_channel";
        // For example, " abc " is trimmed to "abc" and formatted into room_owner_desc, while null,
        // "" or "   " select the room-control channel name.
        String title = (ownerName != null && !ownerName.trim().isEmpty())
                ? getResources().getString(R.string.room_owner_desc, ownerName.trim())
                : getResources().getString(R.string.notification_channel_name_room_control);
        // getIdentifier returns 0 when no drawable of that name exists, which triggers the
        // launcher-icon fallback.
        int smallIcon = getResources().getIdentifier("notification_small_icon", "drawable", getPackageName());
        if (smallIcon == 0) {
            smallIcon = R.mipmap.ic_launcher;
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelId)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentTitle(title)
                        .setSmallIcon(smallIcon)
                        .setContentIntent(pendingIntent)
                        .setShowWhen(true)
                        .setContentText(getResources().getString(R.string.room_click_desc))
                        .setWhen(System.currentTimeMillis());

        // Channels exist only from API 26, and re-creating an existing channel does not fail, so
        // each build may repeat it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            a_2.m();
            NotificationChannel channel = com.google.android.gms.internal.measurement.a_2.f(
                    getResources().getString(R.string.notification_channel_name_room_control));
            PlatformCompat.hideOnLockscreen(channel);

            a_2.n(channel);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            builder.setChannelId(channelId);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 the system may delay a foreground-service notification; IMMEDIATE
            // asks for it to be shown at once.
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        }

        return builder.build();
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        Log.w(TAG, "Service timeout callback received! Reason: " + fgsType);
        // Stops the service when the system reports that the foreground service has used up its
        // allowed running time.
        stopSelf();
    }

    /**
     * Safely start foreground with fallback for microphone type issues
     */
    public final void startForegroundSafely() {
        // Ensure notification is built
        if (notification == null) {
            notification = buildNotification(ownerName);
        }

        // Layer 1: Try with microphone type
        try {
            // The microphone type can be rejected at runtime, for example when its permission is
            // not granted, so a failure falls through to the untyped call instead of ending the
            // service.
            ServiceCompat.startForeground(this, NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            return;
        } catch (Exception e) {
            Log.e(TAG, "startForeground with microphone type failed: " + e.getMessage());
        }

        // Layer 2: Fallback to standard call (no type)
        try {
            // If this untyped call also throws, the service cannot stay in the foreground and
            // stops itself.
            startForeground(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            Log.e(TAG, "All startForeground attempts failed: " + e.getMessage());
            stopSelf();
        }
    }

    public static final int DEFAULT_FLAG = 0;
    private static final int NOTIFICATION_ID = 222;
}
