// Stand-in for ExoPlayer's DecoderReuseEvaluation: whether a decoder was kept across a format change.
package com.google.android.exoplayer2.decoder;

public final class DecoderReuseEvaluation {
}
