// Stand-in for androidx.window's WindowAreaControllerImpl: reports to session callbacks when a window area cannot be used or its session closes.
package androidx.window.area;

public final class WindowAreaControllerImpl {

    private WindowAreaControllerImpl() {
    }

    /** Ends a rear-display session request that found no usable rear display area. */
    public static void a(WindowAreaSessionCallback callback) {
        callback.onSessionEnded(new IllegalStateException("The rear display area is not available"));
    }

    /** Ends a presentation request that found no usable display area. */
    public static void b(WindowAreaPresentationSessionCallback callback) {
        callback.onSessionEnded(new IllegalStateException("The presentation display area is not available"));
    }

    /** Receives the rear-display session's closing and tells the app's callback. */
    public static final class RearDisplaySessionConsumer {
        private final WindowAreaSessionCallback callback;

        public RearDisplaySessionConsumer(WindowAreaSessionCallback callback) {
            this.callback = callback;
        }

        /** The session closed normally: the callback hears of its end with no error. */
        public static void b(RearDisplaySessionConsumer consumer) {
            consumer.callback.onSessionEnded(null);
        }
    }
}
