// Stand-in for commons-io's ObservableInputStream: an input stream that tells its observers when it is closed.
package org.apache.commons.io.input;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class ObservableInputStream extends FilterInputStream {
    private final List<Observer> observers;

    public ObservableInputStream(InputStream in, Observer... observers) {
        super(in);
        this.observers = Arrays.asList(observers);
    }

    @Override
    public void close() throws IOException {
        super.close();
        for (Observer observer : observers) {
            observer.a();
        }
    }

    public abstract static class Observer {
        /** Called when the observed stream has been closed. */
        public abstract void a() throws IOException;
    }
}
