// Stand-in for kotlinx.serialization's KSerializer: a serializer known by the descriptor of what it writes.
package kotlinx.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface KSerializer<T> {
    SerialDescriptor getDescriptor();
}
