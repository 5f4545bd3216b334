// Stand-in for Firebase transport's BackendRegistry: looks up a registered backend by name (null when none).
package com.google.android.datatransport.runtime.backends;

public interface BackendRegistry {
    TransportBackend get(String backendName);
}
