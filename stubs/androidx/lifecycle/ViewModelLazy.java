// Stand-in for androidx.lifecycle's ViewModelLazy: only the default producer of creation extras for a lazily made ViewModel.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class ViewModelLazy {

    private ViewModelLazy() {
    }

    /** Creation extras for a ViewModel made with none given: a new, empty key-value map. */
    public static Object a() {
        return new LinkedHashMap<Object, Object>();
    }
}
