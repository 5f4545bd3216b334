/*
 * An IOConsumer whose accept performs one action on its argument, chosen by the constructor's
 * mode. The actions are a FileUtils call on a File, an Observer callback, closing or flushing a
 * Writer, an always-thrown size error, or nothing.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

// IOConsumer shared by several consumers, chosen by mode
public final class c implements IOConsumer {
    public final int b;

    public c(int mode) {
        this.b = mode;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        // The argument is cast per mode, so a wrong type throws ClassCastException, and null
        // throws NullPointerException in modes 4, 5 and the default.
        switch (b) {
            case 0:
                FileUtils.b((File) obj);
                break;

            // Mode 1 throws whatever the argument is; the limit is printed with grouping, as
            // 2,147,483,647.
            case 1: {
                byte[] ignored = IOUtils.a; // static read, value unused
                throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array",
                        Integer.MAX_VALUE));
            }

            // Modes 2 and 3 ignore the argument, so even null is accepted.
            case 2:
            case 3:
                break;

            case 4:
                ((ObservableInputStream.Observer) obj).a();
                break;

            case 5:
                ((Writer) obj).close();
                break;

            // Mode 6 and above, and every negative mode, flush the argument as a Writer without
            // closing it.
            default:
                ((Writer) obj).flush();
        }
    }

    private void f(Object param) {} // empty block

}
