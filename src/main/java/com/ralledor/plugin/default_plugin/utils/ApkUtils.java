package com.ralledor.plugin.default_plugin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ApkUtils {

    /** Sends text/plain to the given package; false when none of its activities handles it. */
    public static boolean shareTextToPackage(Context context, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
