// Stand-in for kotlinx-coroutines' exception-copy helpers: runs a found constructor of a throwable's class on it.
package kotlinx.coroutines.internal;

import kotlin.jvm.functions.Function1;

public final class ExceptionsConstructorKt {
    private ExceptionsConstructorKt() {
    }

    /** The copy that constructor makes of exception, or null when the constructor throws. */
    public static Throwable b(Function1<Throwable, Throwable> constructor, Throwable exception) {
        try {
            return constructor.invoke(exception);
        } catch (Throwable t) {
            return null;
        }
    }
}
