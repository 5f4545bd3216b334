// Stand-in for commons-io's IOConsumer: a consumer that may throw IOException.
package org.apache.commons.io.function;

import java.io.IOException;

@FunctionalInterface
public interface IOConsumer<T> {
    void accept(T t) throws IOException;
}
