// Stand-in for kotlinx.serialization's LinkedHashMapSerializer: serializes a LinkedHashMap through its key and value serializers.
package kotlinx.serialization.internal;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;

public final class LinkedHashMapSerializer<K, V> implements KSerializer<LinkedHashMap<K, V>> {
    private final SerialDescriptor descriptor;

    public LinkedHashMapSerializer(KSerializer<K> keySerializer, KSerializer<V> valueSerializer) {
        SerialDescriptor[] elements = {keySerializer.getDescriptor(), valueSerializer.getDescriptor()};
        // The elements here are named "key" and "value"; kotlinx.serialization's map descriptor
        // names them "0" and "1".
        this.descriptor = new SerialDescriptorImpl("kotlin.collections.LinkedHashMap", StructureKind.MAP.a,
                new String[] {"key", "value"}, elements, Collections.emptyList(), elements);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
