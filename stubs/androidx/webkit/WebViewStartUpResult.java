// Stand-in for androidx.webkit's WebViewStartUpResult: what a WebView start-up measured.
package androidx.webkit;

public interface WebViewStartUpResult {
    /** Milliseconds spent loading WebView on the calling thread. */
    Long getTotalTimeInUiThreadMillis();
}
