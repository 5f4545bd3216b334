// Stand-in for photo_manager's ResultHandler: only the main-thread handler answers are posted to.
package com.fluttercandies.photo_manager.util;

import android.os.Handler;
import android.os.Looper;

public class ResultHandler {
    public static final Handler d = new Handler(Looper.getMainLooper());

    private ResultHandler() {
    }
}
