// Stand-in for webview_flutter_android's JavaScriptChannel: messages the page posts, handed on to the Dart side.
package io.flutter.plugins.webviewflutter;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public class JavaScriptChannel {
    /** The Dart side's receiver of the channel's messages. */
    public interface MessageHandler {
        void postMessage(JavaScriptChannel channel, String message);
    }

    public final String javaScriptChannelName;
    private final MessageHandler api;

    public JavaScriptChannel(String javaScriptChannelName, MessageHandler api) {
        this.javaScriptChannelName = javaScriptChannelName;
        this.api = api;
    }

    /** Called by the page's script (on the WebView's thread): the message reaches Dart from the main thread. */
    @JavascriptInterface
    public void postMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> a(this, message));
    }

    /** Hands the message to the channel's Dart side. */
    public static void a(JavaScriptChannel channel, String message) {
        channel.api.postMessage(channel, message);
    }
}
