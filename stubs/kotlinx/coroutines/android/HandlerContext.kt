// Stand-in for kotlinx-coroutines-android's HandlerContext: the dispatcher that posts blocks to an Android Handler.
package kotlinx.coroutines.android

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class HandlerContext(val handler: Handler, val name: String? = null) : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()

    companion object {
        /** Takes block back off the context's handler (the handle of a delayed task being disposed). */
        @JvmStatic
        fun a(context: HandlerContext, block: Runnable) {
            context.handler.removeCallbacks(block)
        }

        /** Takes a pending delayed resume back off the handler when its continuation is cancelled. */
        @JvmStatic
        fun b(
            context: HandlerContext,
            block: `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`,
            cause: Throwable?
        ): Any {
            context.handler.removeCallbacks(block)
            return Unit
        }
    }
}
