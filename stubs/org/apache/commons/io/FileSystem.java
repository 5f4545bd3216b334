// Stand-in for commons-io's FileSystem: the characters each file system forbids in a file name.
package org.apache.commons.io;

public enum FileSystem {
    GENERIC("\0"),
    LINUX("\0/"),
    MAC_OSX("\0/:"),
    WINDOWS("\"*/:<>?\\|");

    private final String illegalChars;

    FileSystem(String illegalChars) {
        this.illegalChars = illegalChars;
    }

    /** True when ch may not appear in a file name on fs (Windows also bars control characters). */
    public static boolean b(FileSystem fs, int ch) {
        return fs.illegalChars.indexOf(ch) >= 0 || (fs == WINDOWS && ch >= 0 && ch < 32);
    }
}
