// Stand-in for commons-io's IOFileFilter: the common type of the file filters.
package org.apache.commons.io.filefilter;

public interface IOFileFilter {
}
