// Stand-in for webview_flutter_android's WebChromeClientProxyApi: the chrome client whose dialogs the Dart side answers.
package io.flutter.plugins.webviewflutter;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import kotlin.Unit;

public class WebChromeClientProxyApi {
    public static class WebChromeClientImpl extends WebChromeClient {
        public final WebChromeClientProxyApi api;

        public WebChromeClientImpl(WebChromeClientProxyApi api) {
            this.api = api;
        }

        /** The Dart side answered a JavaScript prompt: a text confirms it with that text, anything else cancels it. */
        public static Object j(WebChromeClientImpl client, JsPromptResult promptResult, ResultCompat result) {
            Object value = result.getOrNull();
            if (result.isSuccess() && value instanceof String) {
                promptResult.confirm((String) value);
            } else {
                promptResult.cancel();
            }
            return Unit.INSTANCE;
        }
    }
}
