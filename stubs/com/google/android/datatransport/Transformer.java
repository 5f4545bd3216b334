// Stand-in for Firebase transport's Transformer: turns an event payload into the bytes or value sent.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
