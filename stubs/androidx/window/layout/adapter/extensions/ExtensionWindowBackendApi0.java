// Stand-in for androidx.window's ExtensionWindowBackendApi0: the layout backend for devices whose window extensions report no features.
package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import java.util.Collections;

public final class ExtensionWindowBackendApi0 {

    private ExtensionWindowBackendApi0() {
    }

    /** Answers a new layout listener with a layout that has no display features. */
    @SuppressWarnings("unchecked")
    public static void a(Consumer consumer) {
        consumer.accept(new WindowLayoutInfo(Collections.emptyList()));
    }
}
