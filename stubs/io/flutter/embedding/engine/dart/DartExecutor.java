// Stand-in for the Flutter engine's DartExecutor: the engine's messenger; a host acting as the Dart side calls dispatch and setDartHandler.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    /** What the Dart side answers a call the app sends on a channel with. */
    public interface DartHandler {
        void onMethodCall(String channel, MethodCall call, MethodChannel.Result result);
    }

    private static final class Queue implements TaskQueue {
        final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "flutter-task-queue");
            thread.setDaemon(true);
            return thread;
        });
    }

    private static final class Entry {
        final MethodChannel.MethodCallHandler handler;
        final Queue queue;

        Entry(MethodChannel.MethodCallHandler handler, Queue queue) {
            this.handler = handler;
            this.queue = queue;
        }
    }

    private static final String ANY_CHANNEL = "";
    private final Map<String, Entry> handlers = new ConcurrentHashMap<>();
    private final Map<String, DartHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public TaskQueue makeBackgroundTaskQueue() {
        return new Queue();
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler, TaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, new Entry(handler, (Queue) taskQueue));
        }
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        DartHandler handler = dartHandlers.get(channel);
        if (handler == null) {
            handler = dartHandlers.get(ANY_CHANNEL);
        }
        MethodChannel.Result reply = callback != null ? callback : new MethodChannel.Result() {
            public void success(Object result) {
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            public void notImplemented() {
            }
        };
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(channel, call, reply);
        }
    }

    /** Host side: sets what the Dart side answers calls on channel with (null: every channel without its own). */
    public void setDartHandler(String channel, DartHandler handler) {
        String key = channel == null ? ANY_CHANNEL : channel;
        if (handler == null) {
            dartHandlers.remove(key);
        } else {
            dartHandlers.put(key, handler);
        }
    }

    /**
     * Host side: delivers a call from Dart to the channel's handler, on its task queue's thread or else on
     * the main thread; reply gets the handler's answer whenever it comes (notImplemented when no handler).
     */
    public void dispatch(String channel, MethodCall call, MethodChannel.Result reply) {
        Entry entry = handlers.get(channel);
        if (entry == null) {
            reply.notImplemented();
            return;
        }
        Runnable run = () -> {
            try {
                entry.handler.onMethodCall(call, reply);
            } catch (RuntimeException e) {
                reply.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        };
        if (entry.queue != null) {
            entry.queue.executor.execute(run);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            new Handler(Looper.getMainLooper()).post(run);
        }
    }
}
