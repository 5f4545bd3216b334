// Stand-in for kotlinx.serialization's TripleSerializer: serializes a Triple through its three element serializers (a, b_3, c).
package kotlinx.serialization.internal;

import kotlin.Triple;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

public final class TripleSerializer<A, B, C> implements KSerializer<Triple<A, B, C>> {
    public final KSerializer<A> a;
    public final KSerializer<B> b_3;
    public final KSerializer<C> c;
    private final SerialDescriptor descriptor;

    public TripleSerializer(KSerializer<A> first, KSerializer<B> second, KSerializer<C> third) {
        this.a = first;
        this.b_3 = second;
        this.c = third;
        this.descriptor = BuildersKt.buildSerialDescriptor("kotlin.Triple", StructureKind.CLASS.a,
                new SerialDescriptor[0], builder -> {
                    ClassSerialDescriptorBuilder.a(builder, "first", first.getDescriptor());
                    ClassSerialDescriptorBuilder.a(builder, "second", second.getDescriptor());
                    ClassSerialDescriptorBuilder.a(builder, "third", third.getDescriptor());
                    return Unit.INSTANCE;
                });
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
