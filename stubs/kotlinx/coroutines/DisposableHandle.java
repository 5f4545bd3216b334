// Stand-in for kotlinx-coroutines' DisposableHandle: a registration that can be released.
package kotlinx.coroutines;

public interface DisposableHandle {
    /** Releases the registration; calling it again does nothing more. */
    void dispose();
}
