/*
 * Builds dynamic proxies that add each interface call to the shared public list, so tests can
 * compare that list with strings made by call.
 */
package support;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Records every call made on an interface as name[arguments]. */
public final class Calls {
    public final List<String> list = new ArrayList<>();

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "toString": return type.getSimpleName() + "@" + System.identityHashCode(p);
                case "hashCode": return System.identityHashCode(p);
                // Object's identity methods are answered here, so printing, hashing or comparing a
                // proxy is not logged as a call.
                case "equals": return p == a[0];
            }
            // A call with no arguments arrives with a null array and is logged as name[].
            list.add(call(m.getName(), a == null ? new Object[0] : a));
            return null;
        }));
    }

    public static String call(String name, Object... args) {
        // For example, call("success", 2) gives "success[2]".
        return name + Arrays.asList(args);
    }
}
