// Stand-in for Firebase components' ComponentContainer: the container a factory creates its component in.
package com.google.firebase.components;

public interface ComponentContainer {
}
