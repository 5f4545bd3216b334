// Stand-in for Firebase components' Component: a component and the factory (f) that creates it.
package com.google.firebase.components;

public final class Component<T> {
    public final ComponentFactory<T> f;

    public Component(ComponentFactory<T> factory) {
        this.f = factory;
    }
}
