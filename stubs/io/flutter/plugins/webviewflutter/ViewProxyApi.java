// Stand-in for webview_flutter_android's ViewProxyApi: keeps a web view's content clear of the system bars.
package io.flutter.plugins.webviewflutter;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class ViewProxyApi {
    /**
     * Gives the view a bottom padding of at least minBottom, and more when the system bars cover more; the other
     * sides keep their padding. Answers the insets unchanged.
     */
    public static WindowInsetsCompat b(int minBottom, View view, WindowInsetsCompat insets) {
        int barsBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.max(minBottom, barsBottom));
        return insets;
    }
}
