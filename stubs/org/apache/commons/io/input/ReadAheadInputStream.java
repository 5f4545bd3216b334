// Stand-in for commons-io's ReadAheadInputStream: an input stream whose next bytes can be read ahead into a buffer.
package org.apache.commons.io.input;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadAheadInputStream extends FilterInputStream {
    private byte[] ahead = new byte[0];
    private int pos;
    private int end;
    private IOException readAheadError;

    public ReadAheadInputStream(InputStream in) {
        super(in);
    }

    /** Reads the next bytes of stream into buf; later reads answer them first, or the read's failure. */
    public static void a(ReadAheadInputStream stream, byte[] buf) {
        synchronized (stream) {
            try {
                int n = stream.in.read(buf);
                stream.ahead = buf;
                stream.pos = 0;
                stream.end = Math.max(n, 0);
            } catch (IOException e) {
                stream.readAheadError = e;
            }
        }
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
    }

    @Override
    public synchronized int read(byte[] buf, int off, int len) throws IOException {
        if (readAheadError != null) {
            IOException e = readAheadError;
            readAheadError = null;
            throw e;
        }
        if (pos < end) {
            int n = Math.min(len, end - pos);
            System.arraycopy(ahead, pos, buf, off, n);
            pos += n;
            return n;
        }
        return in.read(buf, off, len);
    }

    @Override
    public synchronized int available() throws IOException {
        return end - pos + in.available();
    }
}
