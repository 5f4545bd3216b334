/*
 * A channel that accepts a possibly null Message to dispatch.
 */
package com.ralledor.plugin.default_plugin.eventbus;

import android.os.Message;

import androidx.annotation.Nullable;

public interface Observable<T> {

    void dispatch(@Nullable Message message);
}
