package com.tencent.xlog.flutter;

public final class R {

    private R() {
    }
}
