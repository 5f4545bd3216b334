package compat.platform;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

/**
 * Helpers that call newer platform APIs.
 */
public final class PlatformCompat {

    /**
     * Calls canBypassDnd and drops the returned flag, so callers learn nothing from it.
     */
    public static void checkBypassDnd(NotificationChannel channel) {
        channel.canBypassDnd();
    }

    public static void hideOnLockscreen(NotificationChannel channel) {
        // SECRET keeps the channel's notifications off a secure lock screen altogether.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }

    public static void describeChannel(NotificationChannel channel) {
        channel.setDescription("This channel is used for important notifications.");
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * Index 1 is green only when the color's model is RGB. In other models the same index names a
     * different component.
     */
    public static float greenComponent(Color color) {
        return color.getComponent(1);
    }

    /**
     * The id is fixed, so every call describes the same channel. Creating the object does not
     * register it; it must still go to NotificationManager before posting.
     */
    public static NotificationChannel createHighImportanceChannel() {
        return new NotificationChannel(
                "high_importance_channel",
                "High Importance Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    /**
     * Only the id varies. Every channel made here gets the same visible name. Importance must be
     * one of the NotificationManager IMPORTANCE_ values.
     */
    public static NotificationChannel createChannel(int importance, String channelId) {
        return new NotificationChannel(
                channelId,
                "com.luck.picture.lib",
                importance
        );
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static IBinder getEngineBinder(JobIntentService.JobServiceEngineImpl engine) {
        return engine.getBinder();
    }

    public static void registerReceiverNotExported(Activity activity,
                                                   BroadcastReceiver receiver,
                                                   IntentFilter intentFilter) {
        // NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
        activity.registerReceiver(
                receiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void setLaunchDisplay(ActivityOptions options, int launchDisplayId) {
        options.setLaunchDisplayId(launchDisplayId);
    }

    public static void setBlueLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void enqueueWork(JobScheduler scheduler,
                                   JobInfo jobInfo,
                                   JobWorkItem jobWorkItem) {
        scheduler.enqueue(jobInfo, jobWorkItem);
    }

    /**
     * colorMode is a bit field holding gamut and HDR flags, and this assignment replaces all of
     * it.
     */
    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }

    /**
     * Index 0 is red only for RGB color models.
     */
    public static float redComponent(Color color) {
        return color.getComponent(0);
    }
}
