// Stand-in for ExoPlayer's upstream network-type callback c: a(type) hands the network type to its listener.
package com.google.android.exoplayer2.upstream;

import java.util.function.IntConsumer;

public final class c {
    private final IntConsumer listener;

    public c(IntConsumer listener) {
        this.listener = listener;
    }

    public void a(int networkType) {
        listener.accept(networkType);
    }
}
