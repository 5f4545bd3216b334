// Stand-in for PictureSelector's ImageEngine: the app's loader that draws each offered image into the gallery's grid.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the image at url (a file path) into the grid cell imageView. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
