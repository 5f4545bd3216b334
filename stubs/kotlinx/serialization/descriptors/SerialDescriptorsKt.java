// Stand-in for kotlinx.serialization's SerialDescriptors facade: e builds a descriptor without elements.
package kotlinx.serialization.descriptors;

public final class SerialDescriptorsKt {
    private SerialDescriptorsKt() {
    }

    /** A descriptor named {@code serialName} of {@code kind} with the given type parameters and no elements. */
    public static SerialDescriptor e(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return new ClassSerialDescriptorBuilder(serialName).build(kind, typeParameters);
    }
}
