// Stand-in for Firebase's datatransport TransportRegistrar: component factories for the transport factory.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** The transport factory created in container. */
    public static Object a(ComponentContainer container) {
        return new Factory(container, false);
    }

    /** The legacy transport factory created in container. */
    public static Object b(ComponentContainer container) {
        return new Factory(container, true);
    }

    /** A transport factory: the container it was created in, and whether it sends to the legacy backend. */
    public static final class Factory {
        public final ComponentContainer container;
        public final boolean legacy;

        Factory(ComponentContainer container, boolean legacy) {
            this.container = container;
            this.legacy = legacy;
        }
    }
}
