// Stand-in for PictureSelector's entry point: opens the gallery for a context.
package com.luck.picture.lib.basic;

import android.content.Context;

public final class PictureSelector {
    final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** Starts a gallery for the media kind (SelectMimeType) whose options are set on the returned model. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }
}
