/*
 * Wraps an Observer so one value can be dropped: while skipNextValue is set, the next onChanged
 * clears it and is swallowed, and later values reach the wrapped observer.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class ObserverWrapper<T> implements Observer<T> {
    public final Observer<T> observer;
    public boolean skipNextValue;

    public ObserverWrapper(@NonNull Observer<T> observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(@Nullable T t) {
        if (skipNextValue) {
            skipNextValue = false;
            return;
        }
        observer.onChanged(t);
    }

}
