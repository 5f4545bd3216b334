// Stand-in for kotlinx.serialization's NullableSerializer: a serializer that also admits null, named "<name>?".
package kotlinx.serialization.internal;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class NullableSerializer<T> implements KSerializer<T> {
    public final KSerializer<T> serializer;
    private final SerialDescriptor descriptor;

    public NullableSerializer(KSerializer<T> serializer) {
        this.serializer = serializer;
        SerialDescriptor original = serializer.getDescriptor();
        // This descriptor only adds "?" to the name and has no isNullable flag, which
        // kotlinx.serialization sets true.
        this.descriptor = new SerialDescriptor() {
            @Override
            public String h() {
                return original.h() + "?";
            }

            @Override
            public List<Annotation> getAnnotations() {
                return original.getAnnotations();
            }
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
