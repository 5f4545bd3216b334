package com.ralledor.plugin.default_plugin.eventbus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Without skipNextValue, the current value reaches the observer on registration, and no map
 * entry is recorded.
 */
class ObserveStickyTask implements Runnable {
    public final LiveEvent event;
    public final LifecycleOwner owner;
    public final Observer observer;

    public ObserveStickyTask(LiveEvent event, LifecycleOwner owner, Observer observer) {
        this.event = event;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void run() {
        ObserverWrapper wrapper = new ObserverWrapper<>(observer);
        event.data.observe(owner, wrapper);
    }
}
