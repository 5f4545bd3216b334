// Stand-in for the Flutter engine's BinaryMessenger: routes method calls between the Dart side and the channel handlers.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** A queue whose handlers run one after another on a background thread. */
    interface TaskQueue {
    }

    TaskQueue makeBackgroundTaskQueue();

    /** Sets (or with null clears) the platform handler of a channel; taskQueue null means the main thread. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler, TaskQueue taskQueue);

    /** Sends a call towards the Dart side of a channel; callback (may be null) gets Dart's answer. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
