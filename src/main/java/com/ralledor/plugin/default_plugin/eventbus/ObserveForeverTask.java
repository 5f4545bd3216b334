/*
 * Registers an observer on an event's data without a lifecycle owner. It wraps the observer and
 * records the wrapper in observerMap, so RemoveObserverTask can later find and remove that same
 * wrapper.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import androidx.lifecycle.Observer;

class ObserveForeverTask implements Runnable {
    public final LiveEvent event;
    public final Observer observer;

    public ObserveForeverTask(LiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void run() {
        ObserverWrapper wrapper = new ObserverWrapper<>(observer);
        LiveEventData data = event.data;
        // Skip the value that was already set before observing
        wrapper.skipNextValue = data.version > -1;
        event.observerMap.put(observer, wrapper);
        data.observeForever(wrapper);
    }
}
