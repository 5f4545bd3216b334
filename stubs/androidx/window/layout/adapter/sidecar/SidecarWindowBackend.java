// Stand-in for androidx.window's SidecarWindowBackend: only its WindowLayoutChangeCallbackWrapper, forwarding layouts to an app listener.
package androidx.window.layout.adapter.sidecar;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

public final class SidecarWindowBackend {

    private SidecarWindowBackend() {
    }

    public static final class WindowLayoutChangeCallbackWrapper {
        private final Consumer<WindowLayoutInfo> callback;

        public WindowLayoutChangeCallbackWrapper(Consumer<WindowLayoutInfo> callback) {
            this.callback = callback;
        }

        /** Hands a changed layout to the wrapped listener. */
        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
            wrapper.callback.accept(info);
        }
    }
}
