package com.tencent.lucky.external_plugin;

public final class R {

    private R() {
    }
}
