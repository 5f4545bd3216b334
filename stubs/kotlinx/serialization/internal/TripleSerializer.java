// Stand-in for kotlinx.serialization's TripleSerializer: serializes a Triple through its three element serializers (a, b_3, c).
package kotlinx.serialization.internal;

import com.google.firebase.sessions.c;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

public final class TripleSerializer<A, B, C> implements KSerializer<Triple<A, B, C>> {
    public final KSerializer<A> a;
    public final KSerializer<B> b_3;
    public final KSerializer<C> c;
    private final SerialDescriptor descriptor;

    @SuppressWarnings("unchecked")
    public TripleSerializer(KSerializer<A> first, KSerializer<B> second, KSerializer<C> third) {
        this.a = first;
        this.b_3 = second;
        this.c = third;
        this.descriptor = BuildersKt.buildSerialDescriptor("kotlin.Triple", StructureKind.CLASS.a,
                new SerialDescriptor[0], (Function1) new c(this, 15));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
