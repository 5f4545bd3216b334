// Stand-in for flutter_image_compress's CompressListHandler: the answer to a compress call, with that call.
package com.fluttercandies.flutter_image_compress.core;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class CompressListHandler extends ResultHandler {
    public final MethodCall f;

    public CompressListHandler(MethodCall call, MethodChannel.Result result) {
        super(result);
        this.f = call;
    }
}
