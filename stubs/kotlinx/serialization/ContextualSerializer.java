// Stand-in for kotlinx.serialization's ContextualSerializer: a contextual serializer for a class with an optional fallback (b).
package kotlinx.serialization;

import java.util.Collections;

import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class ContextualSerializer<T> implements KSerializer<T> {
    public final KSerializer<T> b;
    private final SerialDescriptor descriptor;

    public ContextualSerializer(KClass<T> serializableClass, KSerializer<T> fallbackSerializer) {
        this.b = fallbackSerializer;
        // Carries the fallback's annotations, if there is a fallback.
        this.descriptor = BuildersKt.withContext(BuildersKt.buildSerialDescriptor(
                "kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL.a, new SerialDescriptor[0],
                builder -> {
                    builder.b_3 = b != null ? b.getDescriptor().getAnnotations() : Collections.emptyList();
                    return Unit.INSTANCE;
                }), serializableClass);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
