package com.ralledor.plugin.default_plugin;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;

/**
 * Runnable that answers the pending pickMusic call once, then clears pendingResult so that any
 * later delivery does nothing. A success becomes a map, for example "/sdcard/Music/a.mp3" gives
 * fileName "a.mp3". A failure with no message answers notImplemented.
 */
class DeliverResultTask implements Runnable {
    public final DefaultPlugin plugin;
    public final boolean isSuccess;
    public final Object value;

    public DeliverResultTask(DefaultPlugin plugin, boolean isSuccess, Object value) {
        this.plugin = plugin;
        this.isSuccess = isSuccess;
        this.value = value;
    }

    @Override
    public final void run() {
        // Nothing to answer if the call was already answered or cleared.
        MethodChannel.Result result = plugin.pendingResult;
        if (result == null) {
            return;
        }
        if (isSuccess) {
            File file = new File(value.toString());
            HashMap hashMap = new HashMap();
            hashMap.put("fileName", file.getName());
            hashMap.put("filePath", file.getAbsolutePath());
            plugin.pendingResult.success(hashMap);
        } else if (value != null) {
            result.error("DefaultPlugin", value.toString(), null);
        } else {
            result.notImplemented();
        }
        plugin.pendingResult = null;
    }
}
