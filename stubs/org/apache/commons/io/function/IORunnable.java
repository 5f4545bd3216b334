// Stand-in for commons-io's IORunnable: a runnable that may throw IOException.
package org.apache.commons.io.function;

import java.io.IOException;

@FunctionalInterface
public interface IORunnable {
    void run() throws IOException;
}
