// Stand-in for kotlinx-coroutines' ExecutorCoroutineDispatcher: a dispatcher that runs blocks on an executor.
@file:OptIn(ExperimentalStdlibApi::class)

package kotlinx.coroutines

import androidx.activity.CaseDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext

abstract class ExecutorCoroutineDispatcher : CoroutineDispatcher() {

    /** Key of executor dispatchers, found under CoroutineDispatcher's key too. */
    @Suppress("UNCHECKED_CAST")
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorCoroutineDispatcher>(
        CoroutineDispatcher, CaseDispatcher(14) as (CoroutineContext.Element) -> ExecutorCoroutineDispatcher?) {
        /** The element as an executor dispatcher, or null when it is none. */
        fun a(element: CoroutineContext.Element): Any? = element as? ExecutorCoroutineDispatcher
    }

    /** The executor the blocks run on. */
    abstract val executor: Executor

    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
}
