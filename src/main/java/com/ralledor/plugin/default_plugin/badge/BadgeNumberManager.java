package com.ralledor.plugin.default_plugin.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BadgeNumberManager {

    private static BadgeNumberManager instance;
    private final Context context;

    private BadgeNumberManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BadgeNumberManager getInstance(Context context) {
        if (instance == null) {
            instance = new BadgeNumberManager(context);
        }
        return instance;
    }

    /** Sends the launcher badge broadcast with the count, the package and the launcher activity. */
    public void setBadgeNumber(int number) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", number);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher == null ? null : launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
