// Stand-in for commons-io's AbstractFileFilter: turns a filter's verdict into a file-tree walk step.
package org.apache.commons.io.filefilter;

import java.nio.file.FileVisitResult;

public abstract class AbstractFileFilter implements IOFileFilter {
    /** An accepted path lets the walk go on; a rejected one ends it. */
    public FileVisitResult toFileVisitResult(boolean accepted) {
        return accepted ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
    }
}
