package br.com.galrelio.flutter_branch_sdk

import android.os.Handler
import android.os.Looper

import io.flutter.plugin.common.EventChannel

/** Forwards events to [eventSink] on the main thread; an error goes through [DispatchRunnable] kind 0. */
class MainThreadEventSink(val eventSink: EventChannel.EventSink?) : EventChannel.EventSink {
    private val handler = Handler(Looper.getMainLooper())

    override fun success(event: Any?) {
        handler.post { eventSink?.success(event) }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        handler.post(DispatchRunnable(this, errorCode, errorMessage, errorDetails, 0))
    }
}
