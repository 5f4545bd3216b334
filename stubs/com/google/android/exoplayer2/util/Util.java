// Stand-in for ExoPlayer's Util: the value helpers the code calls.
package com.google.android.exoplayer2.util;

public final class Util {
    private Util() {
    }

    /** Clamps value to min..max. */
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
