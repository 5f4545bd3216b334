// Stand-in for Play In-App Review's ReviewManager: review requests granted only when the Play Store app is installed.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzd {
    /** The Play Store app's package. */
    static final String PLAY_STORE = "com.android.vending";

    private final zzi service;

    public zzd(zzi service) {
        this.service = service;
    }

    /** Requests a review flow: a ReviewInfo when the Play Store is installed, else a failure. */
    public Task<ReviewInfo> b() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        Context context = service.context;
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            source.c(new IllegalStateException("The Play Store app is not installed", e));
            return source.getTask();
        }
        Intent flow = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .setPackage(PLAY_STORE);
        source.d(new ReviewInfo(flow));
        return source.getTask();
    }

    /** Opens the review flow from the activity; the task completes once it has been started. */
    public Task a(Activity activity, ReviewInfo info) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        activity.startActivity(info.flow);
        source.d(null);
        return source.getTask();
    }
}
