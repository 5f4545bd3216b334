// Stand-in for flutter_image_compress's ResultHandler: answers one Flutter method call.
package com.fluttercandies.flutter_image_compress.core;

import io.flutter.plugin.common.MethodChannel;

public class ResultHandler {
    private final MethodChannel.Result result;

    public ResultHandler(MethodChannel.Result result) {
        this.result = result;
    }

    /** Answers with a value. */
    public void a(Object value) {
        result.success(value);
    }

    /** Answers handler's call with an error. */
    public static void b(ResultHandler handler, String code, String message) {
        handler.result.error(code, message, null);
    }
}
