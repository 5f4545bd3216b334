// Stand-in for androidx.savedstate's SavedStateRegistryImpl: only the lazy initializer of its state holder.
package androidx.savedstate.internal;

import android.os.Bundle;

public final class SavedStateRegistryImpl {

    private SavedStateRegistryImpl() {
    }

    /** A new, empty saved state for a registry that restored none. */
    public static Object b() {
        return new Bundle();
    }
}
