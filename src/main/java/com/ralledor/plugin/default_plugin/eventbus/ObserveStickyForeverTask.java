package com.ralledor.plugin.default_plugin.eventbus;

import androidx.lifecycle.Observer;

/**
 * A lifecycle-free variant that also receives the value already set.
 */
class ObserveStickyForeverTask implements Runnable {
    public final LiveEvent event;
    public final Observer observer;

    public ObserveStickyForeverTask(LiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void run() {
        ObserverWrapper wrapper = new ObserverWrapper<>(observer);
        event.observerMap.put(observer, wrapper);
        event.data.observeForever(wrapper);
    }
}
