// Stand-in for Chromium base's Flag: a feature flag caching its value; a clears the cached values of the flags in a map.
package org.chromium.base;

import java.util.HashMap;

public abstract class Flag {
    /** The cached value; null until read. */
    protected Boolean value;

    /** Clears the cached value of every Flag among the map's values. */
    public static void a(HashMap<?, ?> flags) {
        for (Object flag : flags.values()) {
            ((Flag) flag).value = null;
        }
    }
}
