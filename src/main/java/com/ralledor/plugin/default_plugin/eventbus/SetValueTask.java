package com.ralledor.plugin.default_plugin.eventbus;

/**
 * Must run on the main looper; it stores the value under a new version, then notifies observers.
 * LiveEvent posts it when a value is dispatched from another thread.
 */
class SetValueTask implements Runnable {
    public final LiveEvent event;
    public final Object value;

    public SetValueTask(LiveEvent event, Object value) {
        this.event = event;
        this.value = value;
    }

    @Override
    public final void run() {
        LiveEventData data = event.data;
        LiveEventData.assertMainThread("setValue");
        data.version++;
        data.value = value;
        data.dispatchingValue(null);
    }
}
