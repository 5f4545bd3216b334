// Stand-in for the firebase_crashlytics Flutter plugin: completes the tasks it is handed from their arguments.
package io.flutter.plugins.firebase.crashlytics;

import android.os.Handler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FlutterFirebaseCrashlyticsPlugin {
    /** Test crashes asked for through e(); the stand-in counts them instead of crashing the process. */
    public static final AtomicInteger crashRequests = new AtomicInteger();

    /** Completes the task with the app's name. */
    public static void a(FlutterFirebaseCrashlyticsPlugin plugin, TaskCompletionSource taskCompletionSource, FirebaseApp app) {
        taskCompletionSource.d(Collections.singletonMap("appName", app.getName()));
    }

    /** Completes the task with the arguments handed in. */
    public static void d(FlutterFirebaseCrashlyticsPlugin plugin, Map arguments, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.d(arguments);
    }

    /** Asks for a test crash. */
    public static void e() {
        crashRequests.incrementAndGet();
    }

    /** Completes the task with the arguments handed in, on handler's thread. */
    public static void i(FlutterFirebaseCrashlyticsPlugin plugin, Map arguments, Handler handler,
            TaskCompletionSource taskCompletionSource) {
        handler.post(() -> taskCompletionSource.d(arguments));
    }
}
