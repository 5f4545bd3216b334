// Stand-in for commons-io's AgeFileFilter: accepts files last modified at or before a cutoff, or after it.
package org.apache.commons.io.filefilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class AgeFileFilter extends AbstractFileFilter {
    private final long cutoffMillis;
    private final boolean acceptOlder;

    public AgeFileFilter(long cutoffMillis, boolean acceptOlder) {
        this.cutoffMillis = cutoffMillis;
        this.acceptOlder = acceptOlder;
    }

    /** The walk step for path, from its last-modified time against the filter's cutoff. */
    public static Object a(AgeFileFilter filter, Path path) throws IOException {
        boolean newer = Files.getLastModifiedTime(path).toMillis() > filter.cutoffMillis;
        return filter.toFileVisitResult(filter.acceptOlder != newer);
    }
}
