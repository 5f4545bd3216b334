// Stand-in for commons-io's HiddenFileFilter: the shared filter for hidden files.
package org.apache.commons.io.filefilter;

public class HiddenFileFilter extends AbstractFileFilter {
    public static final IOFileFilter HIDDEN = new HiddenFileFilter();

    protected HiddenFileFilter() {
    }
}
