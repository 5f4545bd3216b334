// Stand-in for androidx.savedstate's SavedStateRegistryOwner: a lifecycle owner whose state is saved and restored.
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
}
