/*
 * Scroll-changed listener that forwards each notification, with the producer scope and view
 * captured at construction, to the static PipHintTrackerKt$trackPipAnimationHintView$flow$1.c.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class o implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope a;
    public final View b;

    public o(ProducerScope scope, View view) {
        this.a = scope;
        this.b = view;
    }

    @Override
    public final void onScrollChanged() {
        PipHintTrackerKt$trackPipAnimationHintView$flow$1.c(a, b);
    }
}
