/*
 * A FilenameFilter that keeps entries whose names begin with a fixed prefix and ignores the
 * directory argument.
 */
package app.crashreport;

import java.io.File;
import java.io.FilenameFilter;

// Accepts file names starting with the given prefix.
public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // The match is case-sensitive, and a null prefix makes this throw NullPointerException.
        return name.startsWith(this.prefix);
    }

}
