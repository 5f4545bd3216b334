// Stand-in for commons-io's SizeFileFilter: accepts files at or above a size, or below it.
package org.apache.commons.io.filefilter;

public class SizeFileFilter extends AbstractFileFilter {
    private final long size;
    private final boolean acceptLarger;

    public SizeFileFilter(long size, boolean acceptLarger) {
        this.size = size;
        this.acceptLarger = acceptLarger;
    }

    /** With acceptLarger a length of at least size passes, otherwise a length below it. */
    public boolean a(long length) {
        return acceptLarger == (length >= size);
    }
}
