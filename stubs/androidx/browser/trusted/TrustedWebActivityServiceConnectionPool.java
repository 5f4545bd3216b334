// Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool: the open service connections, one per origin.
package androidx.browser.trusted;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class TrustedWebActivityServiceConnectionPool {

    private final Map<Uri, String> connections = new HashMap<>();

    /** Records a connection from the origin to the given package's service. */
    public void connect(Uri origin, String packageName) {
        connections.put(origin, packageName);
    }

    public boolean isConnected(Uri origin) {
        return connections.containsKey(origin);
    }

    /** Drops the pool's connection for the origin (its service has disconnected). */
    public static void a(TrustedWebActivityServiceConnectionPool pool, Uri origin) {
        pool.connections.remove(origin);
    }
}
