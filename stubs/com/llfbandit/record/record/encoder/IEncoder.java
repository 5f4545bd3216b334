// Stand-in for the record plugin's IEncoder: takes PCM chunks once started.
package com.llfbandit.record.record.encoder;

public interface IEncoder {
    /** Encodes one chunk of PCM bytes. */
    void b(byte[] pcm);

    /** Starts encoding. */
    void c();

    /** Stops encoding; nothing to do for an encoder that holds no resources. */
    default void stopEncoding() {
    }
}
