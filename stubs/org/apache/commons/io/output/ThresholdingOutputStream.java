// Stand-in for commons-io's ThresholdingOutputStream: counts the bytes written to the stream its getter hands out.
package org.apache.commons.io.output;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.function.IOFunction;

public class ThresholdingOutputStream extends OutputStream {
    private final int threshold;
    private final IOFunction<ThresholdingOutputStream, ?> streamGetter;
    private long written;

    public ThresholdingOutputStream(int threshold, IOFunction<ThresholdingOutputStream, ?> streamGetter) {
        this.threshold = threshold;
        this.streamGetter = streamGetter;
    }

    /**
     * This stub only counts bytes; commons-io also checks the threshold before each write and
     * calls thresholdReached once it is passed.
     */
    @Override
    public void write(int b) throws IOException {
        ((OutputStream) streamGetter.d(this)).write(b);
        written++;
    }

    public boolean isThresholdExceeded() {
        return written > threshold;
    }
}
