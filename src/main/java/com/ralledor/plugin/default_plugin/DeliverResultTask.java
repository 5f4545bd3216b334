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

    public DeliverResultTask(DefaultPlugin defaultPlugin, boolean isSuccess, Object value) {
        this.plugin = defaultPlugin;
        this.isSuccess = isSuccess;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DefaultPlugin defaultPlugin = this.plugin;
        // Nothing to answer if the call was already answered or cleared.
        MethodChannel.Result result = defaultPlugin.pendingResult;
        if (result == null) {
            return;
        }
        boolean succeeded = this.isSuccess;
        Object payload = this.value;
        if (succeeded) {
            File file = new File(payload.toString());
            HashMap hashMap = new HashMap();
            hashMap.put("fileName", file.getName());
            hashMap.put("filePath", file.getAbsolutePath());
            defaultPlugin.pendingResult.success(hashMap);
        } else if (payload != null) {
            result.error("DefaultPlugin", payload.toString(), null);
        } else {
            result.notImplemented();
        }
        defaultPlugin.pendingResult = null;
    }
}
