/*
 * Holds a map of channels that starts empty; this class itself never reads or fills it.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import java.util.HashMap;

public class LiveEventBus {
    public final HashMap channels;

    public LiveEventBus() {
        channels = new HashMap<>();
    }
}
