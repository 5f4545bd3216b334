// Stand-in for kotlinx.serialization's ObjectSerializer: the serializer of a Kotlin object, with its class annotations (b_3).
package kotlinx.serialization.internal;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;

public final class ObjectSerializer<T> implements KSerializer<T> {
    public final List<Annotation> b_3;
    private final SerialDescriptor descriptor;

    public ObjectSerializer(String serialName, Annotation[] classAnnotations) {
        this.b_3 = Arrays.asList(classAnnotations);
        this.descriptor = new SerialDescriptorImpl(serialName, StructureKind.OBJECT.a, new String[0],
                new SerialDescriptor[0], b_3, new SerialDescriptor[0]);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
