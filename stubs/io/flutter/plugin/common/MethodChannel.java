// Stand-in for the Flutter engine's MethodChannel: a named channel whose handler the messenger calls and whose invokeMethod goes to Dart.
package io.flutter.plugin.common;

/**
 * Hands handlers and outgoing calls to the messenger by channel name.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final BinaryMessenger.TaskQueue taskQueue;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE, null);
    }

    /**
     * Codec is ignored in this stub, while Flutter encodes calls and replies with it.
     */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec,
                         BinaryMessenger.TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.taskQueue = taskQueue;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler, taskQueue);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
