// Stand-in for Firebase's Provider: supplies an instance.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
