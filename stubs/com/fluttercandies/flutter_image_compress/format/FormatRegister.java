// Stand-in for flutter_image_compress's FormatRegister: the format handlers by format code.
package com.fluttercandies.flutter_image_compress.format;

import android.util.SparseArray;

import com.fluttercandies.flutter_image_compress.handle.FormatHandler;

public class FormatRegister {
    public static final SparseArray<FormatHandler> b = new SparseArray<>();

    private FormatRegister() {
    }
}
