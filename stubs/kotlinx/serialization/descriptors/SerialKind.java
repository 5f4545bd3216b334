// Stand-in for kotlinx.serialization's SerialKind: the kind a descriptor declares, with its CONTEXTUAL and ENUM kinds.
package kotlinx.serialization.descriptors;

public abstract class SerialKind {
    private final String name;

    SerialKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class CONTEXTUAL extends SerialKind {
        public static final CONTEXTUAL a = new CONTEXTUAL();

        private CONTEXTUAL() {
            super("CONTEXTUAL");
        }
    }

    public static final class ENUM extends SerialKind {
        public static final ENUM a = new ENUM();

        private ENUM() {
            super("ENUM");
        }
    }
}
