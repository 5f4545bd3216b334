// Stand-in for kotlinx.serialization's ContextualSerializer: a contextual serializer for a class with an optional fallback (b).
package kotlinx.serialization;

import com.google.firebase.sessions.c;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class ContextualSerializer<T> implements KSerializer<T> {
    public final KSerializer<T> b;
    private final SerialDescriptor descriptor;

    @SuppressWarnings("unchecked")
    public ContextualSerializer(KClass<T> serializableClass, KSerializer<T> fallbackSerializer) {
        this.b = fallbackSerializer;
        this.descriptor = BuildersKt.withContext(BuildersKt.buildSerialDescriptor(
                "kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL.a, new SerialDescriptor[0],
                (Function1) new c(this, 10)), serializableClass);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
