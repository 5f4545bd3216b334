// Stand-in for the firebase_core plugin's FlutterFirebasePluginRegistry: completes the tasks it is handed.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public final class FlutterFirebasePluginRegistry {
    private FlutterFirebasePluginRegistry() {
    }

    /** Completes the task, which has no value. */
    public static void a(TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.d(null);
    }

    /** Completes the task with the app's name. */
    public static void b(FirebaseApp app, TaskCompletionSource<String> taskCompletionSource) {
        taskCompletionSource.d(app.getName());
    }
}
