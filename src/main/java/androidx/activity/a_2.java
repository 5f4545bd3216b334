/*
 * Thin static wrappers that construct a BackEvent from touch position, progress and swipe edge,
 * create an AdSelectionConfig builder, or set a pending-intent background start mode on
 * ActivityOptions.
 */
package androidx.activity;

import android.adservices.adselection.AdSelectionConfig;
import android.app.ActivityOptions;
import android.window.BackEvent;

public final class a_2 {
    public static BackEvent q(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public static AdSelectionConfig.Builder f() {
        return new AdSelectionConfig.Builder();
    }

    public static void x(ActivityOptions options, int mode) {
        options.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static void t() {}
}
