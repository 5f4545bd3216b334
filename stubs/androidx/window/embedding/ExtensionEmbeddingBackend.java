// Stand-in for androidx.window's ExtensionEmbeddingBackend: only its SplitListenerWrapper, forwarding split lists to an app listener.
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionEmbeddingBackend {

    private ExtensionEmbeddingBackend() {
    }

    public static final class SplitListenerWrapper {
        private final Consumer<List<?>> callback;

        public SplitListenerWrapper(Consumer<List<?>> callback) {
            this.callback = callback;
        }

        /** Hands the current splits to the wrapped listener. */
        public static void a(SplitListenerWrapper wrapper, ArrayList splits) {
            wrapper.callback.accept(splits);
        }
    }
}
