// Stand-in for the firebase_messaging Flutter plugin: completes the tasks it is handed from their arguments.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public class FlutterFirebaseMessagingPlugin {
    /** Completes the task with the arguments handed in. */
    public static void p(FlutterFirebaseMessagingPlugin plugin, Map arguments, TaskCompletionSource taskCompletionSource) {
        taskCompletionSource.d(arguments);
    }
}
