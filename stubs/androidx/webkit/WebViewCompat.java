// Stand-in for androidx.webkit's WebViewCompat: starts WebView up through the platform and tells the start-up callback.
package androidx.webkit;

import android.os.SystemClock;
import android.webkit.WebView;

public final class WebViewCompat {

    private WebViewCompat() {
    }

    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }

    /** Loads the platform WebView provider on this thread, then hands the time it took to the callback. */
    public static void a(WebViewStartUpCallback callback) {
        long start = SystemClock.uptimeMillis();
        WebView.getCurrentWebViewPackage();
        long elapsed = SystemClock.uptimeMillis() - start;
        d(callback, () -> elapsed);
    }

    /** Delivers a start-up result to the callback (the relay used by wrapping callbacks). */
    public static void c(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }

    /** Delivers a start-up result to the callback (the posted delivery task). */
    public static void d(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }
}
