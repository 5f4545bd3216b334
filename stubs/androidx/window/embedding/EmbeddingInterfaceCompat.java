// Stand-in for androidx.window's EmbeddingInterfaceCompat: the activity-embedding backend, with the callback told of split changes.
package androidx.window.embedding;

import java.util.List;

public interface EmbeddingInterfaceCompat {

    interface EmbeddingCallbackInterface {
        void onSplitInfoChanged(List<?> splitInfo);
    }
}
