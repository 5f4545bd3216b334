// Stand-in for Chromium base's ContextUtils: a records the application context and its shared preferences.
package org.chromium.base;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextUtils {
    public static Context applicationContext;
    public static SharedPreferences appSharedPreferences;

    private ContextUtils() {
    }

    public static void a(Context context, SharedPreferences preferences) {
        applicationContext = context;
        appSharedPreferences = preferences;
    }
}
