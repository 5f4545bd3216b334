/*
 * Lets one Runnable class stand in for many different deferred calls across audio, video, DRM,
 * media-source, animation decoding, Flutter plugin and WebView code. A caller puts the case number
 * in a and the arguments in b, c and d, then passes the instance to whatever runs Runnables. run()
 * casts the arguments to the types that case expects and forwards them. The argument order differs
 * from case to case, so a number that does not match its argument types only shows up as a
 * ClassCastException when run() executes.
 */
package com.google.android.exoplayer2.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.weltato.carrier_info.MethodCallHandlerImpl
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.tencent.qgame.animplayer.HardDecoder
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import org.chromium.base.Callback
import org.chromium.base.supplier.ObservableSupplierImpl

/** Runs one of several merged callbacks; [a] selects which one and [b], [c], [d] hold its arguments. */
class e_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : Runnable {

    override fun run() {
        // Any value outside 0 to 12 falls to the else branch, so an unexpected selector is treated
        // as an observable-supplier call rather than rejected.
        when (a) {
            0 -> {
                // Case 0: b is the audio dispatcher, c the format and d the reuse evaluation; both
                // values go to t on the dispatcher's b field.
                val dispatcher = b as AudioRendererEventListener.EventDispatcher
                val format = c as Format
                val evaluation = d as DecoderReuseEvaluation
                dispatcher.b.t(format, evaluation)
            }
            1 -> {
                // Unlike cases 0 and 3, the listener comes from c rather than from the dispatcher,
                // and the dispatcher only supplies its a and b fields as the leading arguments.
                val dispatcher = b as DrmSessionEventListener.EventDispatcher
                val listener = c as DrmSessionEventListener
                val exception = d as Exception
                listener.W(dispatcher.a, dispatcher.b, exception)
            }
            2 -> {
                // Same shape as case 1, with the media-source listener receiving the load data
                // after the dispatcher's a and b fields.
                val dispatcher = b as MediaSourceEventListener.EventDispatcher
                val listener = c as MediaSourceEventListener
                val data = d as MediaLoadData
                listener.z(dispatcher.a, dispatcher.b, data)
            }
            3 -> {
                // Mirrors case 0 for video, calling j instead of t on the dispatcher's b field.
                val dispatcher = b as VideoRendererEventListener.EventDispatcher
                val format = c as Format
                val evaluation = d as DecoderReuseEvaluation
                dispatcher.b.j(format, evaluation)
            }
            4 -> HardDecoder.e(b as HardDecoder, c as MediaCodec, d as MediaExtractor)
            5 -> {
                val methodCall = b as MethodCall
                val handler = c as MethodCallHandlerImpl
                val result = d as MethodChannel.Result
                // Only the getAndroidInfo method is served; any other method name is answered with
                // notImplemented.
                if (methodCall.method == "getAndroidInfo") {
                    try {
                        handler.getAndroidInfo(result)
                    } catch (e: Exception) {
                        // An exception from the lookup becomes a channel error with code
                        // no_carrier_name, and the exception text is sent as details.
                        result.error("no_carrier_name", "No carrier name", e.toString())
                    }
                } else {
                    result.notImplemented()
                }
            }
            // Cases 6 to 12 are one-line forwards to static helpers, and the casts fix which
            // argument holds which type. For example, case 7 takes a Map then a
            // TaskCompletionSource, while case 8 takes the TaskCompletionSource first and the
            // FirebaseApp second.
            6 -> FlutterFirebaseCorePlugin.n(
                b as FlutterFirebaseCorePlugin,
                c as FirebaseApp,
                d as TaskCompletionSource<*>,
            )
            7 -> FlutterFirebaseCrashlyticsPlugin.d(
                b as FlutterFirebaseCrashlyticsPlugin,
                c as Map<*, *>,
                d as TaskCompletionSource<*>,
            )
            8 -> FlutterFirebaseCrashlyticsPlugin.a(
                b as FlutterFirebaseCrashlyticsPlugin,
                c as TaskCompletionSource<*>,
                d as FirebaseApp,
            )
            9 -> FlutterFirebaseMessagingPlugin.p(
                b as FlutterFirebaseMessagingPlugin,
                c as Map<*, *>,
                d as TaskCompletionSource<*>,
            )
            // The only case whose first argument is not the object that owns the helper: here b is
            // the received message.
            10 -> FlutterFirebaseMessagingReceiver.a(
                b as RemoteMessage,
                c as Context,
                d as BroadcastReceiver.PendingResult,
            )
            11 -> WebViewClientProxyApi.WebViewClientImpl.e(
                b as WebViewClientProxyApi.WebViewClientImpl,
                c as WebView,
                d as WebResourceRequest,
            )
            // Cases 11 and 12 share the client and the WebView and differ only in the request type
            // held in d.
            12 -> WebViewClientProxyApi.WebViewClientImpl.s(
                b as WebViewClientProxyApi.WebViewClientImpl,
                c as WebView,
                d as ClientCertRequest,
            )
            else -> ObservableSupplierImpl.a(b as ObservableSupplierImpl<*>, c, d as Callback<*>)
        }
    }
}
