// Stand-in for kotlinx.serialization's ObjectSerializer: the serializer of a Kotlin object, with its class annotations (b_3).
package kotlinx.serialization.internal;

import com.google.firebase.sessions.c;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.BuildersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

public final class ObjectSerializer<T> implements KSerializer<T> {
    public final List<Annotation> b_3;
    private final SerialDescriptor descriptor;

    /**
     * Unlike kotlinx.serialization's ObjectSerializer, this stub takes no instance of the object
     * itself.
     */
    @SuppressWarnings("unchecked")
    public ObjectSerializer(String serialName, Annotation[] classAnnotations) {
        this.b_3 = Arrays.asList(classAnnotations);
        this.descriptor = BuildersKt.buildSerialDescriptor(serialName, StructureKind.OBJECT.a,
                new SerialDescriptor[0], (Function1) new c(this, 13));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
