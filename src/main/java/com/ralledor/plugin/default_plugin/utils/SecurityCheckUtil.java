package com.ralledor.plugin.default_plugin.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class SecurityCheckUtil {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su"
    };

    private static class SingletonHolder {
        private static final SecurityCheckUtil INSTANCE = new SecurityCheckUtil();
    }

    public static SecurityCheckUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** Root signs: test-keys build tags, an su binary on the usual paths or on the PATH. */
    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return !TextUtils.isEmpty((String) CommandUtil.SingletonHolder.INSTANCE.execWithTimeout("which su").result);
    }
}
