/*
 * Layout-change listener that hands every layout callback, along with the producer scope captured
 * at construction, to the static PipHintTrackerKt$trackPipAnimationHintView$flow$1.a. It passes
 * the new bounds before the previous bounds, in the same order the platform delivers them.
 */
package androidx.activity;

import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class n implements android.view.View.OnLayoutChangeListener {
    public final ProducerScope a;

    public n(ProducerScope scope) {
        this.a = scope;
    }

    @Override
    public final void onLayoutChange(
            View view,
            int leftBound,
            int topBound,
            int rightBound,
            int bottomBound,
            int previousLeftBound,
            int previousTopBound,
            int previousRightBound,
            int previousBottomBound) {
        PipHintTrackerKt$trackPipAnimationHintView$flow$1.a(
                a,
                view,
                leftBound,
                topBound,
                rightBound,
                bottomBound,
                previousLeftBound,
                previousTopBound,
                previousRightBound,
                previousBottomBound);
    }
}
