// Stand-in for kotlinx.serialization's StringSerializer: the String serializer (a) and its descriptor (b).
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class StringSerializer implements KSerializer<String> {
    public static final SerialDescriptor b =
            SerialDescriptorsKt.e("kotlin.String", PrimitiveKind.STRING.a, new SerialDescriptor[0]);
    public static final StringSerializer a = new StringSerializer();

    private StringSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return b;
    }
}
