// Stand-in for flutter_image_compress's CompressError: a failed encode.
package com.fluttercandies.flutter_image_compress.exception;

public class CompressError extends Exception {
    public CompressError(String message) {
        super(message);
    }
}
