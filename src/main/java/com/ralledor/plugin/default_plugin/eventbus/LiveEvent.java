/*
 * Holds one event channel's value in a LiveEventData and delivers it to observers on the main
 * thread. dispatch updates the data directly when called on the main thread, and otherwise posts a
 * SetValueTask that makes the update there.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.HashMap;

class LiveEvent<T> implements Observable<T> {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by the caller's observer with its wrapper as the value; ObserveForeverTask fills it
     * and RemoveObserverTask empties it.
     */
    public final HashMap observerMap;

    public final LiveEventData<T> data = new LiveEventData<T>();

    public LiveEvent() {
        observerMap = new HashMap<>();
    }

    @Override
    public final void dispatch(@Nullable final Message value) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // main thread
            LiveEventData.assertMainThread("setValue");
            data.version++;
            data.value = value;
            data.dispatchingValue(null);
        } else {
            // child thread
            mainHandler.post(new SetValueTask(this, value));
        }
    }

}
