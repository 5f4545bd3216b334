// Stand-in for ExoPlayer's AudioRendererEventListener: audio renderer events, and the dispatcher holding the listener.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    /** The audio decoder named was released. */
    void f(String decoderName);

    /** The audio input format changed. */
    void t(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    final class EventDispatcher {
        public final AudioRendererEventListener b;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.b = listener;
        }
    }
}
