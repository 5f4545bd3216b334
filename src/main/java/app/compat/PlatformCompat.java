/*
 * Static wrappers over typed platform APIs. They build package-query flag objects and an
 * accessibility collection item builder, read typed extras from an Intent or Bundle by fixed key,
 * and register a back callback at overlay priority.
 */
package app.compat;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter;

import java.io.Serializable;

public final class PlatformCompat {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        // GET_PERMISSIONS is the only flag, so package info fetched with it includes requested
        // permissions.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags createResolveInfoFlags() {
        // Zero requests no extra resolve flags.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        // Unchecked cast: callback must already implement OnBackInvokedCallback, or this throws
        // ClassCastException.
        return (OnBackInvokedCallback) callback;
    }

    public static Serializable getForegroundServiceStartParameter(Intent intent) {
        // The class-typed overload returns null when the extra is absent or of another type.
        return intent.getSerializableExtra("com.dexterous.flutterlocalnotifications.ForegroundServiceStartParameter",
                ForegroundServiceStartParameter.class);
    }

    public static Object getContextImageDataUri(Intent intent) {
        return intent.getParcelableExtra("androidx.browser.customtabs.extra.CONTEXT_IMAGE_DATA_URI", Uri.class);
    }

    public static Object getPendingIntentExtra(Bundle bundle) {
        return bundle.getParcelable("androidx.browser.customtabs.customcontentaction.PENDING_INTENT",
                PendingIntent.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b callback) {
        // PRIORITY_OVERLAY places this callback ahead of default-priority callbacks on the same
        // dispatcher.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
