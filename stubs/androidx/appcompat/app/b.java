// Stand-in for appcompat's back-invoked callback (R8 name b): runs the delegate's back handling when the platform reports a back gesture.
package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

public final class b implements OnBackInvokedCallback {

    private final Runnable onBack;

    public b(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        onBack.run();
    }
}
