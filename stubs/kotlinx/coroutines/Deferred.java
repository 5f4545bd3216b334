// Stand-in for kotlinx-coroutines' Deferred: a value that completes later, with a value or a failure.
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Deferred<T> {
    /** Calls handler once this completes (at once if it already has), with the failure or null. */
    DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler);

    /** The value this completed with; throws when it is not complete or failed. */
    T getCompleted();

    /** The failure this completed with, or null when it completed with a value. */
    Throwable getCompletionExceptionOrNull();
}
