// Stand-in for Play In-App Review's service link: the app context through which the review manager reaches the Play Store.
package com.google.android.play.core.review;

import android.content.Context;

public final class zzi {
    final Context context;

    public zzi(Context context) {
        this.context = context;
    }
}
