// Stand-in for ads-adservices-java's CoroutineAdapterKt: completes a future's Completer with the outcome of a Deferred.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CoroutineAdapterKt {

    private CoroutineAdapterKt() {
    }

    /**
     * Hands the Deferred's value, failure or cancellation to the completer once it completes; answers the tag
     * that names the future.
     */
    @SuppressWarnings("unchecked")
    public static Object a(Deferred<?> deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
        deferred.invokeOnCompletion(failure -> {
            if (failure == null) {
                completer.set(deferred.getCompleted());
            } else if (failure instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(failure);
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
