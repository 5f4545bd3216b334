package com.ralledor.plugin.default_plugin.eventbus;

/**
 * Main-looper setter: stores the value under a new version and dispatches it.
 */
class PostValueTask implements Runnable {
    public final LiveEvent event;
    public final Object value;

    public PostValueTask(LiveEvent event, Object value) {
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
