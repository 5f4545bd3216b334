/*
 * Registers a wrapped observer on an event's data, bound to the given LifecycleOwner. Unlike
 * ObserveForeverTask, it does not record the wrapper in the event's observerMap.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

class ObserveTask implements Runnable {
    public final LiveEvent event;
    public final LifecycleOwner owner;
    public final Observer observer;

    public ObserveTask(LiveEvent event, LifecycleOwner owner, Observer observer) {
        this.event = event;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void run() {
        ObserverWrapper wrapper = new ObserverWrapper<>(observer);
        LiveEventData data = event.data;
        // Skip the value that was already set before observing
        wrapper.skipNextValue = data.version > -1;
        data.observe(owner, wrapper);
    }
}
