package com.custom.image_picker.image_picker_custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Draws each image the gallery offers into its grid cell, decoded from the file and sampled down to the
 * cell's size when the cell has one.
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static final class InstanceHolder {
        public static final GlideEngine instance = new GlideEngine();
    }
}
