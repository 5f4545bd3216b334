// Stand-in for photo_manager's LogUtils: error logging.
package com.fluttercandies.photo_manager.util;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    public static void error(Object object) {
        if (object instanceof Throwable) {
            Log.e("PhotoManager", "", (Throwable) object);
        } else {
            Log.e("PhotoManager", String.valueOf(object));
        }
    }
}
