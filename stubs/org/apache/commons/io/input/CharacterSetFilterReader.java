// Stand-in for commons-io's CharacterSetFilterReader: the end-of-stream value its reads answer.
package org.apache.commons.io.input;

public class CharacterSetFilterReader {
    /** What read() answers at the end of the stream. */
    public static final int c = -1;
}
