/*
 * A Firebase ComponentFactory whose create passes the container to one of two TransportRegistrar
 * static methods, chosen by a mode fixed at construction.
 */
package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentFactory {
    public final int mode;

    /**
     * Mode 0 uses TransportRegistrar.b, any other mode TransportRegistrar.a
     */
    public TransportComponentFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Every mode except 0 goes to TransportRegistrar.a, including negative modes; for example,
        // 1 and 7 both use a.
        switch (mode) {
	    case 0:
		return TransportRegistrar.b(container);

	    default:
		return TransportRegistrar.a(container);
        }
    }

}
