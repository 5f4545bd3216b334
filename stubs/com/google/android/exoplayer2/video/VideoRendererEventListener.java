// Stand-in for ExoPlayer's VideoRendererEventListener: video renderer events, and the dispatcher holding the listener.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    /** The video decoder named was released. */
    default void c(String decoderName) {
    }

    /** The video input format changed. */
    default void j(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /** The video codec failed. */
    default void l(Exception videoCodecError) {
    }

    /** The video size changed. */
    default void m(VideoSize videoSize) {
    }

    final class EventDispatcher {
        public final VideoRendererEventListener b;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.b = listener;
        }
    }
}
