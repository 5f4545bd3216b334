/*
 * A Runnable that stores a target, up to three arguments and an integer selector, so that one
 * class can carry many different deferred calls. Nothing is checked when it is built. run() casts
 * the stored fields to the types the chosen branch expects, then either reports an error to a
 * Flutter result or sink, forwards to a static member of another class, or schedules a transport
 * event.
 */
package br.com.galrelio.flutter_branch_sdk

import android.media.MediaCodec
import android.net.http.SslError
import android.os.Handler
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.fluttercandies.photo_manager.util.ResultHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.tasks.TaskCompletionSource
import com.tencent.qgame.animplayer.HardDecoder

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.util.logging.Logger

import kotlin.jvm.internal.Ref

/** Runs one of several deferred callbacks, chosen by [kind], on [target] with up to three arguments. */
class DispatchRunnable(val target: Any?,val first: Any?,val second: Any?,val third: Any?,val kind:Int):Runnable{
    /**
     * Fixes kind to 3 and stores name in first and options in second. This is the order the kind 3
     * branch reads them back in, so swapping them would make its casts fail.
     */
    constructor(
        plugin: FlutterFirebaseCorePlugin,
        options: GeneratedAndroidFirebaseCore.CoreFirebaseOptions,
        name: String,
        taskCompletionSource: TaskCompletionSource<*>
    ) : this(plugin,name,options,taskCompletionSource,3)
    /**
     * Every branch casts with `as`. A kind paired with arguments of the wrong types therefore
     * throws ClassCastException here, when the Runnable runs, not when it is constructed.
     */
    override fun run() {
        when(kind) {
                // Kind 0 reports the error through the sink's eventSink. The `?.` call skips the
                // report when eventSink is null, and third is passed on uncast as the error
                // details.
                0-> {
                    val sink = target as MainThreadEventSink
                    val errorCode = first as String
                    val errorMessage = second as String
                    // An exception thrown while reporting is caught and discarded, so run() still
                    // returns normally.
                    try {
                        sink.eventSink?.error(errorCode, errorMessage, third)
                    } catch (e: Exception) {
                        e.localizedMessage
                    }
                }
                // Kind 1 reports like kind 0 but through the wrapped method result, which is
                // called without a null check.
                1-> {
                    val wrapper = target as MethodResultWrapper
                    val errorCode = first as String
                    val errorMessage = second as String
                    try {
                        wrapper.methodResult.error(errorCode, errorMessage, third)
                    } catch (e: Exception) {
                        e.localizedMessage
                    }
                }
                // Kinds 2 to 8 only pass target and the three arguments, in fixed positions, to
                // static members of other classes.
                2-> HardDecoder.g(
                        target as HardDecoder,
                        first as Ref.ObjectRef<*>,
                        second as MediaCodec,
                        third as Ref.ObjectRef<*>
                    )
                // The order is reversed from storage: second is passed before first, matching the
                // secondary constructor, which put options in second.
                3-> FlutterFirebaseCorePlugin.k(
                    target as FlutterFirebaseCorePlugin,
                    second as GeneratedAndroidFirebaseCore.CoreFirebaseOptions,
                    first as String,
                    third as TaskCompletionSource<*>
                )
                4-> FlutterFirebaseCrashlyticsPlugin.i(
                    target as FlutterFirebaseCrashlyticsPlugin,
                    first as Map<*,*>,
                    second as Handler,
                    third as TaskCompletionSource<*>)
                5-> WebViewClientProxyApi.WebViewClientImpl.b(
                    target as WebViewClientProxyApi.WebViewClientImpl,
                    first as WebView,
                    second as Message,
                    third as Message
                )
                6-> WebViewClientProxyApi.WebViewClientImpl.n(
                    target as WebViewClientProxyApi.WebViewClientImpl,
                    first as WebView,
                    second as SslErrorHandler,
                    third as SslError
                )
                7-> WebViewClientProxyApi.WebViewClientImpl
                    .i(
                        target as WebViewClientProxyApi.WebViewClientImpl,
                        first as WebView,
                        second as WebResourceRequest,
                        third as WebResourceError
                    )
                8-> WebViewClientProxyApi.WebViewClientImpl
                    .k(
                        target as WebViewClientProxyApi.WebViewClientImpl,
                        first as WebView,
                        second as WebResourceRequest,
                        third as WebResourceResponse
                    )
                // Unlike kinds 0 and 1, kind 9 has no try/catch, so an exception from error()
                // leaves run().
                9-> {
                    val result = target as MethodChannel.Result
                    val errorCode = first as String
                    val errorMessage = second as String
                    val mainHandler: Handler = ResultHandler.d
                    result.error(errorCode, errorMessage, third)
                }
                else-> {
                    // Any kind not matched above, including negatives and values over 9, ends up
                    // here and schedules a transport event.
                    val scheduler = target as DefaultScheduler
                    val transportContext = first as TransportContext
                    val callback = second as TransportScheduleCallback
                    val event = third as EventInternal
                    val logger: Logger = DefaultScheduler.f
                    try {
                        // Looks up the backend by the context's backend name. A null result means
                        // no backend is registered under that name.
                        val backend: TransportBackend? = scheduler.c.get(transportContext.backendName)
                        if (backend == null) {
                            val message = "Transport backend '" + transportContext.backendName + "' is not registered"
                            logger.warning(message)
                            // In that case the callback receives an IllegalArgumentException, and
                            // the event is neither decorated nor handed on.
                            callback.onSchedule(IllegalArgumentException(message))
                        } else {
                            // The backend decorates the event before it is passed to
                            // scheduler.e.b.
                            val decoratedEvent = backend.decorate(event)
                            scheduler.e.b(com.google.android.exoplayer2.analytics.a_2(scheduler, transportContext, decoratedEvent))
                            // The callback gets null only after e.b has returned without throwing.
                            callback.onSchedule(null)
                        }
                    } catch (e: Exception) {
                        // Exceptions from the lookup, decoration or e.b are logged and handed to
                        // the callback instead of leaving run().
                        logger.warning("Error scheduling event " + e.message)
                        callback.onSchedule(e)
                    }
                }
            }
    }
}
