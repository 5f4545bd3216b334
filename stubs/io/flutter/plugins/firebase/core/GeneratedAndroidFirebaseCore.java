// Stand-in for the firebase_core plugin's GeneratedAndroidFirebaseCore: the reply callbacks and the options type.
package io.flutter.plugins.firebase.core;

public final class GeneratedAndroidFirebaseCore {
    private GeneratedAndroidFirebaseCore() {
    }

    /** The options an app is initialized with. */
    public static final class CoreFirebaseOptions {
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }
}
