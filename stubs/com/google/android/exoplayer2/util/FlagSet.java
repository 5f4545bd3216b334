// Stand-in for ExoPlayer's FlagSet: the set of event flags an iteration finished with.
package com.google.android.exoplayer2.util;

public final class FlagSet {
}
