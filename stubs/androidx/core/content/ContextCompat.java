// Stand-in for androidx.core's ContextCompat: hands permission checks, the main executor and foreground starts on to the platform Context.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
