// Stand-in for androidx.concurrent's CallbackToFutureAdapter: a future completed through the Completer handed to a Resolver.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class CallbackToFutureAdapter {

    private CallbackToFutureAdapter() {
    }

    public interface Resolver<T> {
        /** Starts the work that completes the completer; the answer is a tag describing it. */
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** A future that completes when the resolver's completer is set, fails or is cancelled. */
    public static <T> Future<T> getFuture(Resolver<T> resolver) {
        Completer<T> completer = new Completer<>();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }

    public static final class Completer<T> {
        final CompletableFuture<T> future = new CompletableFuture<>();

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable t) {
            return future.completeExceptionally(t);
        }

        public boolean setCancelled() {
            return future.cancel(false);
        }
    }
}
