// Stand-in for flutter_image_compress's FormatHandler: compresses image bytes into one output format.
package com.fluttercandies.flutter_image_compress.handle;

import android.content.Context;

import java.io.OutputStream;

public interface FormatHandler {
    void a(Context context, byte[] data, OutputStream out, int width, int height, int quality,
           int rotate, boolean keepExif, int inSampleSize) throws Exception;
}
