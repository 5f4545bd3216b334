// Stand-in for kotlinx.serialization's PolymorphicSerializer: serializes subtypes of a base class (a) as a "type" and a "value".
package kotlinx.serialization;

import anim.mix.SwitchSupplier;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PolymorphicSerializer<T> implements KSerializer<T> {
    public final KClass<T> a;
    public final List<Annotation> b = Collections.emptyList();
    private final SerialDescriptor descriptor;

    public PolymorphicSerializer(KClass<T> baseClass) {
        this.a = baseClass;
        this.descriptor = (SerialDescriptor) new SwitchSupplier(this, 7).invoke();
    }

    public KClass<T> getBaseClass() {
        return a;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
