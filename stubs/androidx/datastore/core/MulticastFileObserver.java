// Stand-in for androidx.datastore's MulticastFileObserver: one platform FileObserver per watched path, telling every listener of changes.
package androidx.datastore.core;

import android.os.FileObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class MulticastFileObserver extends FileObserver {

    public static final Companion Companion = new Companion();

    private static final Map<String, MulticastFileObserver> OBSERVERS = new HashMap<>();

    private final CopyOnWriteArrayList<Function1> listeners = new CopyOnWriteArrayList<>();

    private MulticastFileObserver(String path) {
        super(new File(path), FileObserver.MOVED_TO | FileObserver.CLOSE_WRITE | FileObserver.DELETE);
    }

    /** Tells each listener the name of the file that changed under the watched path. */
    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(int event, String path) {
        for (Function1 listener : listeners) {
            listener.invoke(path);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Adds a listener for changes under the path, starting to watch it with the first listener. */
        public void observe(String path, Function1 listener) {
            synchronized (OBSERVERS) {
                MulticastFileObserver observer = OBSERVERS.get(path);
                if (observer == null) {
                    observer = new MulticastFileObserver(path);
                    OBSERVERS.put(path, observer);
                    observer.startWatching();
                }
                observer.listeners.add(listener);
            }
        }

        /** Removes the path's listener; with the last one gone the path is no longer watched. */
        public void a(String path, Function1 listener) {
            synchronized (OBSERVERS) {
                MulticastFileObserver observer = OBSERVERS.get(path);
                if (observer == null) {
                    return;
                }
                observer.listeners.remove(listener);
                if (observer.listeners.isEmpty()) {
                    observer.stopWatching();
                    OBSERVERS.remove(path);
                }
            }
        }

        /** Whether any listener currently watches the path. */
        public boolean isObserved(String path) {
            synchronized (OBSERVERS) {
                return OBSERVERS.containsKey(path);
            }
        }
    }
}
