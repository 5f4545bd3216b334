// Stand-in for Chromium base's Callback: a listener handed one result; a hands the result to it.
package org.chromium.base;

public interface Callback<T> {
    void onResult(T result);

    /** Hands {@code result} to {@code callback}. */
    @SuppressWarnings("unchecked")
    static <T> void a(Callback<T> callback, Object result) {
        callback.onResult((T) result);
    }
}
