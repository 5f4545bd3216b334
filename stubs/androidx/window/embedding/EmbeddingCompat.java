// Stand-in for androidx.window's EmbeddingCompat: passes split lists from the window extensions on to the embedding callback.
package androidx.window.embedding;

import java.util.ArrayList;
import java.util.List;

public class EmbeddingCompat implements EmbeddingInterfaceCompat {

    /** Hands the extensions' current splits (as a copy the callback may keep) to the callback. */
    public static void a(EmbeddingCallbackInterface callback, EmbeddingCompat embeddingCompat, List splitInfo) {
        callback.onSplitInfoChanged(new ArrayList<Object>(splitInfo));
    }
}
