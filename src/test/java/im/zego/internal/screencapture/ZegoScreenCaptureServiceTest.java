/*
 * Covers the screen-capture service's foreground lifecycle. Creating it posts a notification with
 * id 110 on a channel registered with the manager, a SecurityException from startForeground is
 * recorded instead of escaping create, and destroying it leaves the foreground and removes the
 * notification.
 */
package im.zego.internal.screencapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The foreground service the screen capture runs under. */
@RunWith(RobolectricTestRunner.class)
public class ZegoScreenCaptureServiceTest {
    /**
     * JUnit makes a new instance for each test, so each test builds its own service controller.
     */
    private final ServiceController<ZegoScreenCaptureService> controller =
            Robolectric.buildService(ZegoScreenCaptureService.class);

    @Test
    public void createPostsTheForegroundNotificationOnItsOwnChannel() {
        ZegoScreenCaptureService service = controller.create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // The channel the notification names is registered with the notification manager.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertSame(notification, shadowOf(manager).getNotification(110));
        // A successful startForeground leaves the flag false.
        assertFalse(service.occurSecurityException());
    }

    @Test
    public void aRefusedStartForegroundIsFlagged() {
        // The throw is armed on the service before it is created, so it fires during create.
        shadowOf(controller.get()).setThrowInStartForeground(new SecurityException("no media projection"));
        assertTrue(controller.create().get().occurSecurityException());
    }

    @Test
    public void destroyLeavesTheForeground() {
        ZegoScreenCaptureService service = controller.create().destroy().get();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
    }
}
