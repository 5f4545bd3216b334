// Stand-in for the record plugin's EncoderListener: receives an encoder's output and its failure.
package com.llfbandit.record.record.encoder;

public interface EncoderListener {
    /** The encoder failed. */
    void b(Exception e);

    /** One piece of encoded data. */
    void onEncodedData(byte[] data);
}
