// Stand-in for the firebase_core Flutter plugin: initializes named apps and answers through tasks and results.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseCorePlugin {
    /** Answers result with the task's result, or its exception when it failed. */
    public static void h(GeneratedAndroidFirebaseCore.VoidResult result, Task task) {
        if (task.p()) {
            result.success();
        } else {
            result.error(task.k());
        }
    }

    /** Initializes the app named name with options and completes the task with its description. */
    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options,
            String name, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.d(describe(new FirebaseApp(name, options)));
    }

    /** Completes the task, which has no value, for the app named appName. */
    public static void m(TaskCompletionSource<Void> taskCompletionSource, String appName) {
        taskCompletionSource.d(null);
    }

    /** Completes the task with the description of app. */
    public static void n(FlutterFirebaseCorePlugin plugin, FirebaseApp app, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.d(describe(app));
    }

    /** Answers result with the task's result, or its exception when it failed. */
    public static void o(GeneratedAndroidFirebaseCore.Result result, Task task) {
        if (task.p()) {
            result.success(task.l());
        } else {
            result.error(task.k());
        }
    }

    private static Map<String, Object> describe(FirebaseApp app) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", app.getName());
        map.put("options", app.getOptions());
        return map;
    }
}
