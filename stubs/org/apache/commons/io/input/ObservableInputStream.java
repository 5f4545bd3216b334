// Stand-in for commons-io's ObservableInputStream: the observer it tells when it is closed.
package org.apache.commons.io.input;

import java.io.IOException;

public class ObservableInputStream {

    public abstract static class Observer {
        /** Called when the observed stream has been closed. */
        public abstract void a() throws IOException;
    }
}
