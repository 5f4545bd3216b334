// Stand-in for androidx.activity's OnBackPressedDispatcher: takes the platform's back gesture and runs the activity's fallback.
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;
    private final OnBackInvokedCallback onBackInvokedCallback = this::onBackPressed;
    private OnBackInvokedDispatcher invoker;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /** Moves this dispatcher's back callback to the given platform dispatcher. */
    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        if (this.invoker != null) {
            this.invoker.unregisterOnBackInvokedCallback(onBackInvokedCallback);
        }
        this.invoker = invoker;
        invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
    }

    public void onBackPressed() {
        if (fallbackOnBackPressed != null) {
            fallbackOnBackPressed.run();
        }
    }
}
