/*
 * Wraps two kinds of cleanup behind DisposableHandle so a caller can release a registration
 * without knowing its kind. dispose() casts target and argument according to kind and calls the
 * matching static release.
 */
package app.callbacks;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposeAdapter implements DisposableHandle {
    // Selects which registration dispose() releases: 0 for a handler callback, otherwise a file observer.
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposeAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: HandlerContext.a((HandlerContext) target, (Runnable) argument);
                return;
            // Every nonzero kind takes this branch, so target must be a String and argument a
            // Function1.
            default: MulticastFileObserver.Companion.a((String) target, (Function1) argument);
                return;
        }
    }
}
