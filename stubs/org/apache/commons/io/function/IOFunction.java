// Stand-in for commons-io's IOFunction: a function that may throw IOException.
package org.apache.commons.io.function;

import java.io.IOException;

@FunctionalInterface
public interface IOFunction<T, R> {
    R d(T t) throws IOException;
}
