// Stand-in for commons-io's IOUtils: only its empty byte array.
package org.apache.commons.io;

public class IOUtils {
    public static final byte[] a = new byte[0];

    private IOUtils() {
    }
}
