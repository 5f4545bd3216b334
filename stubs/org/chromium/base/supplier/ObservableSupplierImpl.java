// Stand-in for Chromium base's ObservableSupplierImpl: a supplier whose observers get its value; a hands a value to an observer.
package org.chromium.base.supplier;

import org.chromium.base.Callback;

public final class ObservableSupplierImpl<E> {
    /** Hands {@code value} to {@code observer}. */
    public static void a(ObservableSupplierImpl<?> supplier, Object value, Callback<?> observer) {
        Callback.a(observer, value);
    }
}
