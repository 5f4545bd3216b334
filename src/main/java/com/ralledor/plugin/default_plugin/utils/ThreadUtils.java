/*
 * Holds a nested class whose static initializer, run on its first use, constructs a Handler bound
 * to the main looper.
 */
package com.ralledor.plugin.default_plugin.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * @Description: 執行緒工具
 */
public class ThreadUtils {

    public static class LazyHolder {
        static {
            new Handler(Looper.getMainLooper());
        }

        private LazyHolder() {
        }
    }

}
