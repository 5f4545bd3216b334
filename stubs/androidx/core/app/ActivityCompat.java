// Stand-in for androidx.core's ActivityCompat: hands permission requests on to the platform Activity.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    /** Asks the platform for the permissions; the answer reaches the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
