package br.com.galrelio.flutter_branch_sdk

import android.os.Handler
import android.os.Looper

import io.flutter.plugin.common.MethodChannel

/** Answers through [methodResult] on the main thread; an error goes through [DispatchRunnable] kind 1. */
class MethodResultWrapper(val methodResult: MethodChannel.Result) : MethodChannel.Result {
    private val handler = Handler(Looper.getMainLooper())

    override fun success(result: Any?) {
        handler.post { methodResult.success(result) }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        handler.post(DispatchRunnable(this, errorCode, errorMessage, errorDetails, 1))
    }

    override fun notImplemented() {
        handler.post { methodResult.notImplemented() }
    }
}
