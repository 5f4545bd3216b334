// Stand-in for Gson's ObjectConstructor: makes the instance a JSON value is read into.
package com.google.gson.internal;

public interface ObjectConstructor<T> {
    T construct();
}
