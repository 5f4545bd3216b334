// Stand-in for androidx.activity's picture-in-picture hint flow: sends a tracked view's on-screen rectangle into the flow's channel.
package androidx.activity;

import android.graphics.Rect;
import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

public final class PipHintTrackerKt$trackPipAnimationHintView$flow$1 {
    private PipHintTrackerKt$trackPipAnimationHintView$flow$1() {
    }

    /** On a layout change, sends the view's rectangle when its bounds differ from the previous ones. */
    @SuppressWarnings("unchecked")
    public static void a(
            ProducerScope scope,
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            scope.trySend(positionInWindow(view));
        }
    }

    /** On a scroll, sends the view's rectangle. */
    @SuppressWarnings("unchecked")
    public static void c(ProducerScope scope, View view) {
        scope.trySend(positionInWindow(view));
    }

    private static Rect positionInWindow(View view) {
        Rect position = new Rect();
        view.getGlobalVisibleRect(position);
        return position;
    }
}
