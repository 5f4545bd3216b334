// Stand-in for window-extensions-core's Consumer: takes one value from the window extensions.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
