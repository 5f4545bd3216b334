// Stand-in for webview_flutter_android's WebViewClientProxyApi: the WebView client that hands its events to the Dart side.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientProxyApi {
    /** The Dart side's receiver of a client's events. */
    public interface Events {
        void onFormResubmission(WebViewClientImpl client, WebView view, Message dontResend, Message resend);

        void requestLoading(WebViewClientImpl client, WebView view, WebResourceRequest request);

        void onReceivedRequestError(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error);

        void onReceivedHttpError(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response);

        void onReceivedSslError(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error);

        void onReceivedClientCertRequest(WebViewClientImpl client, WebView view, ClientCertRequest request);
    }

    public static class WebViewClientImpl extends WebViewClient {
        public final Events api;

        public WebViewClientImpl(Events api) {
            this.api = api;
        }

        /** A form asks to be sent again. */
        public static void b(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
            client.api.onFormResubmission(client, view, dontResend, resend);
        }

        /** A request is about to load. */
        public static void e(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            client.api.requestLoading(client, view, request);
        }

        /** A request failed. */
        public static void i(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
            client.api.onReceivedRequestError(client, view, request, error);
        }

        /** A request got an HTTP error status. */
        public static void k(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            client.api.onReceivedHttpError(client, view, request, response);
        }

        /** The page's certificate was refused. */
        public static void n(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
            client.api.onReceivedSslError(client, view, handler, error);
        }

        /** The server asks for a client certificate. */
        public static void s(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            client.api.onReceivedClientCertRequest(client, view, request);
        }
    }
}
