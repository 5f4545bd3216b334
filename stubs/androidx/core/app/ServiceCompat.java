// Stand-in for androidx.core's ServiceCompat: starts a service in the foreground through the platform.
package androidx.core.app;

import android.app.Notification;
import android.app.Service;

public class ServiceCompat {

    /** Service.startForeground with the foreground service type (API 29+), as the platform checks it. */
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
