// Stand-in for androidx.savedstate's SavedStateRegistryController: saves and restores the state of its owner as a Bundle.
package androidx.savedstate;

import android.os.Bundle;

public final class SavedStateRegistryController {

    private final SavedStateRegistryOwner owner;
    private final Bundle state = new Bundle();

    private SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    public SavedStateRegistryOwner getOwner() {
        return owner;
    }

    /** Takes in the state restored from an earlier instance (null when there is none). */
    public void performRestore(Bundle savedState) {
        if (savedState != null) {
            state.putAll(savedState);
        }
    }

    /** Writes the kept state into outBundle. */
    public void performSave(Bundle outBundle) {
        outBundle.putAll(state);
    }

    /** Creates the controller for an owner (the lazy initializer of an owner's controller). */
    public static Object a(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }
}
