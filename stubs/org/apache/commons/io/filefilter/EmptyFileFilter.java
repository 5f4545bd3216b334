// Stand-in for commons-io's EmptyFileFilter: the shared filter for empty files and directories.
package org.apache.commons.io.filefilter;

public class EmptyFileFilter extends AbstractFileFilter {
    public static final IOFileFilter EMPTY = new EmptyFileFilter();

    protected EmptyFileFilter() {
    }
}
