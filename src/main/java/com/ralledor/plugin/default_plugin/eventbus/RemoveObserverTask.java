/*
 * Unregisters an observer from an event's data on the main thread. It swaps a forever-observer for
 * its recorded wrapper, removes that wrapper from the data's observers, and if it was present
 * detaches it and marks it inactive.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import androidx.lifecycle.Observer;

import java.util.HashMap;

class RemoveObserverTask implements Runnable {
    public final LiveEvent event;
    public final Observer observer;

    public RemoveObserverTask(LiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void run() {
        HashMap observerMap = event.observerMap;
        // Use the registered wrapper if there is one
        Observer target = observerMap.containsKey(observer) ? (Observer) observerMap.remove(observer) : observer;
        LiveEventData.assertMainThread("removeObserver");
        LiveEventData.ObserverWrapper removed = (LiveEventData.ObserverWrapper) event.data.mObservers.remove(target);
        // A null result means the observer was never registered or was already removed, so the
        // call does nothing.
        if (removed == null) {
            return;
        }
        removed.detachObserver();
        removed.activeStateChanged(false);
    }
}
