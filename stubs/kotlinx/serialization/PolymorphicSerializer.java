// Stand-in for kotlinx.serialization's PolymorphicSerializer: serializes subtypes of a base class (a) as a "type" and a "value".
package kotlinx.serialization;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

public final class PolymorphicSerializer<T> implements KSerializer<T> {
    public final KClass<T> a;
    public final List<Annotation> b = Collections.emptyList();
    private final SerialDescriptor descriptor;

    public PolymorphicSerializer(KClass<T> baseClass) {
        this.a = baseClass;
        this.descriptor = BuildersKt.withContext(BuildersKt.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new SerialDescriptor[0],
                builder -> {
                    ClassSerialDescriptorBuilder.a(builder, "type", StringSerializer.b);
                    ClassSerialDescriptorBuilder.a(builder, "value", SerialDescriptorsKt.e(
                            "kotlinx.serialization.Polymorphic<" + baseClass.getSimpleName() + '>',
                            SerialKind.CONTEXTUAL.a, new SerialDescriptor[0]));
                    builder.b_3 = b;
                    return Unit.INSTANCE;
                }), baseClass);
    }

    public KClass<T> getBaseClass() {
        return a;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
