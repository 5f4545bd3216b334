// Stand-in for kotlinx-coroutines' DebugProbesImpl: finds the optional dynamic-attach helper of the debug agent.
package kotlinx.coroutines.debug.internal;

public final class DebugProbesImpl {
    private DebugProbesImpl() {
    }

    /** The dynamic-attach helper when kotlinx-coroutines-debug is on the class path, else null. */
    public static Object a() {
        try {
            return Class.forName("kotlinx.coroutines.debug.internal.ByteBuddyDynamicAttach")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
