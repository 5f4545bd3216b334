// Stand-in for the Flutter engine's EventChannel: only its event sink is used.
package io.flutter.plugin.common;

public final class EventChannel {
    private EventChannel() {
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
