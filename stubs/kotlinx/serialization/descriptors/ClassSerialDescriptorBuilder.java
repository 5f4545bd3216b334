// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder: collects the elements (a) and annotations (b_3) of a descriptor being built.
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClassSerialDescriptorBuilder {
    public final String serialName;
    public List<Annotation> b_3 = Collections.emptyList();
    final List<String> names = new ArrayList<>();
    final List<SerialDescriptor> elements = new ArrayList<>();

    public ClassSerialDescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    /** Adds the element named {@code name}, described by {@code descriptor}. */
    public static void a(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        builder.names.add(name);
        builder.elements.add(descriptor);
    }

    SerialDescriptorImpl build(SerialKind kind, SerialDescriptor[] typeParameters) {
        return new SerialDescriptorImpl(serialName, kind, names.toArray(new String[0]),
                elements.toArray(new SerialDescriptor[0]), b_3, typeParameters);
    }
}
