// Stand-in for kotlinx.serialization's PolymorphicKind: the OPEN kind of polymorphic descriptors.
package kotlinx.serialization.descriptors;

public abstract class PolymorphicKind extends SerialKind {
    public static final PolymorphicKind OPEN = new PolymorphicKind("OPEN") {
    };

    PolymorphicKind(String name) {
        super(name);
    }
}
