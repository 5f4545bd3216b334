// Stand-in for image_editor's ResultHandler: holds the Flutter result of one call until it is answered.
package com.fluttercandies.image_editor.core;

import io.flutter.plugin.common.MethodChannel;

public class ResultHandler {
    /** Null once answered. */
    public MethodChannel.Result a;

    public ResultHandler(MethodChannel.Result result) {
        this.a = result;
    }
}
