// Stand-in for Firebase's Deferred: a dependency that becomes available later, told to its DeferredHandler.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
