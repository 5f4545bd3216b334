// Stand-in for ExoPlayer's DecoderCounters: a decoder's counters handed to listeners.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
