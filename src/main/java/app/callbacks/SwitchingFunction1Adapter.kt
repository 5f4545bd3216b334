package app.callbacks

import android.webkit.JsPromptResult
import io.flutter.plugins.webviewflutter.ResultCompat
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`

/**
 * Function1 whose behaviour is selected by [kind]; [first] and [second] are
 * the values it works with.
 */
public class SwitchingFunction1Adapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Casts follow kind: kind 0 needs a Throwable argument, kind 1 a ResultCompat, and a
            // mismatch throws ClassCastException.
            0 -> HandlerContext.b(first as HandlerContext,
                    second as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`, value as Throwable)
            1 -> WebChromeClientProxyApi.WebChromeClientImpl.j(first as WebChromeClientProxyApi.WebChromeClientImpl,
                    second as JsPromptResult, value as ResultCompat)
            else -> {
                // Returns false only for the first value equal to second.
                val ref = first as Ref.BooleanRef
                var result = true
                // The flag lives in the shared ref, so after the first match every later equal
                // value returns true. A null value matches a null second.
                if (!ref.element && value == second) {
                    ref.element = true
                    result = false
                }
                result
            }
        }
    }
}
