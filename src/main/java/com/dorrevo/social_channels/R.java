package com.dorrevo.social_channels;

public final class R {

    private R() {
    }
}
