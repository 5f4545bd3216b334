// Stand-in for Firebase transport's TransportContext: names the backend an event goes to.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
    public abstract String getBackendName();
}
