// Stand-in for kotlinx-coroutines' CoroutineDispatcher: a continuation interceptor that runs resumptions through dispatch.
@file:OptIn(ExperimentalStdlibApi::class)

package kotlinx.coroutines

import androidx.activity.CaseDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /** Key of every dispatcher in a context, found under ContinuationInterceptor too. */
    @Suppress("UNCHECKED_CAST")
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor, CaseDispatcher(13) as (CoroutineContext.Element) -> CoroutineDispatcher?) {
        /** The element as a dispatcher, or null when it is none. */
        fun a(element: CoroutineContext.Element): Any? = element as? CoroutineDispatcher
    }

    /** Runs block in the given context, on this dispatcher's thread or queue. */
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        object : Continuation<T> {
            override val context: CoroutineContext get() = continuation.context
            override fun resumeWith(result: Result<T>) =
                dispatch(context, Runnable { continuation.resumeWith(result) })
        }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = minusPolymorphicKey(key)
}
