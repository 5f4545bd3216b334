// Stand-in for constraintlayout's ViewTransition: a transition that leaves its target views in an end state (visibility and alpha).
package androidx.constraintlayout.motion.widget;

import android.view.View;

public class ViewTransition {

    private final int endVisibility;
    private final float endAlpha;

    public ViewTransition(int endVisibility, float endAlpha) {
        this.endVisibility = endVisibility;
        this.endAlpha = endAlpha;
    }

    /** The end of the transition: each view takes the transition's end visibility and alpha. */
    public static void a(ViewTransition transition, View[] views) {
        for (View view : views) {
            view.setVisibility(transition.endVisibility);
            view.setAlpha(transition.endAlpha);
        }
    }
}
