// Stand-in for Play In-App Review's ReviewInfo: a granted review request, holding the Play Store screen the review flow opens.
package com.google.android.play.core.review;

import android.content.Intent;

public final class ReviewInfo {
    final Intent flow;

    ReviewInfo(Intent flow) {
        this.flow = flow;
    }
}
