// Stand-in for commons-io's CharacterSetFilterReader: a reader that drops the characters of a set.
package org.apache.commons.io.input;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Set;

public class CharacterSetFilterReader extends FilterReader {
    /** What read() answers at the end of the stream. */
    public static final int c = -1;

    private final Set<Integer> skip;

    public CharacterSetFilterReader(Reader reader, Set<Integer> skip) {
        super(reader);
        this.skip = skip;
    }

    @Override
    public int read() throws IOException {
        int ch;
        do {
            ch = in.read();
        } while (ch != c && skip.contains(ch));
        return ch;
    }

    @Override
    public int read(char[] buf, int off, int len) throws IOException {
        int n = 0;
        int ch;
        while (n < len && (ch = read()) != c) {
            buf[off + n++] = (char) ch;
        }
        return n == 0 && len > 0 ? c : n;
    }
}
