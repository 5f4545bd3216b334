/*
 * A bound service that puts itself in the foreground with a notification as soon as it is created,
 * for use during screen recording. Clients bind to it, get the instance through the local binder,
 * and can check occurSecurityException to learn whether startForeground threw. onDestroy leaves
 * the foreground state and removes the notification.
 */
package im.zego.internal.screencapture;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.google.android.gms.internal.measurement.a_2;

/**
 * 此Service用于录屏时，给录屏任务创建一个前台服务。
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ZegoScreenCaptureService extends Service {

    /**
     * Set only in onCreate when startForeground throws; otherwise it stays false.
     */
    private boolean occurSecurityException = false;

    public boolean occurSecurityException() {
        return occurSecurityException;
    }

    @Override
    public IBinder onBind(Intent intent) {

        return new ZegoScreenCaptureLocalBinder();
    }

    public class ZegoScreenCaptureLocalBinder extends Binder {
        public ZegoScreenCaptureService getService() {
            return ZegoScreenCaptureService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }

    private void createNotificationChannel() {

        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        // From Android 8 the builder is given channel setup, and the channel is registered before
        // the notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a_2.s(builder);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = a_2.d();
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;

        // same as NotificationManager.notify id
        int notificationId = 110;
        try {
            startForeground(notificationId, notification);
        } catch (Exception e) {
            // Any exception here is caught and recorded in the flag instead of ending onCreate.
            occurSecurityException = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release service foreground status
        stopForeground(true);
    }
}
