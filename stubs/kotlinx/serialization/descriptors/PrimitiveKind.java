// Stand-in for kotlinx.serialization's PrimitiveKind: the STRING kind of the String descriptor.
package kotlinx.serialization.descriptors;

public abstract class PrimitiveKind extends SerialKind {
    PrimitiveKind(String name) {
        super(name);
    }

    public static final class STRING extends PrimitiveKind {
        public static final STRING a = new STRING();

        private STRING() {
            super("STRING");
        }
    }
}
