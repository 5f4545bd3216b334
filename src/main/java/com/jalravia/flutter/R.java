package com.jalravia.flutter;

public final class R {

    private R() {
    }
}
