/*
 * Routes each Message to a channel in the bus's channels map. The key is the bundle's
 * "ipc_event_key" when obj is null, or else obj's class name. A LiveEvent is created for any key
 * not yet present.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class LiveEventHandler extends Handler {

    public final LiveEventBus bus;

    public LiveEventHandler(@NonNull LiveEventBus bus) {
        this.bus = bus;
    }

    @Override
    public final void handleMessage(Message message) {
        String key = null;
        Object obj = message.obj;
        if (obj == null) {
            Bundle data = message.getData();
            data.setClassLoader(getClass().getClassLoader());
            key = data.getString("ipc_event_key");
        } else {
            key = obj.getClass().getName();
        }

        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("ipc event key cannot be empty!!!");
        }

        HashMap<String, Observable<Object>> channels = bus.channels;
        if (!channels.containsKey(key)) {
            channels.put(key, new LiveEvent<>());
        }
        Observable<Object> channel = channels.get(key);
        // A copy from Message.obtain is passed on, since the Looper recycles the original once
        // handleMessage returns.
        channel.dispatch(Message.obtain(message));
    }
}
