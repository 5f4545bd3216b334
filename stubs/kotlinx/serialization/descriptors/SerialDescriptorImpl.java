// Stand-in for kotlinx.serialization's SerialDescriptorImpl: a built descriptor holding its name, kind, element names (f) and element descriptors (g).
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * This stub keeps Object's identity equality, unlike kotlinx.serialization, where descriptors with
 * the same serial name and elements are equal.
 */
public final class SerialDescriptorImpl implements SerialDescriptor {
    public final String serialName;
    public final SerialKind kind;
    public final String[] f;
    public final SerialDescriptor[] g;
    public final SerialDescriptor[] typeParametersDescriptors;
    private final List<Annotation> annotations;

    public SerialDescriptorImpl(String serialName, SerialKind kind, String[] names, SerialDescriptor[] elements,
            List<Annotation> annotations, SerialDescriptor[] typeParameters) {
        this.serialName = serialName;
        this.kind = kind;
        this.f = names;
        this.g = elements;
        this.annotations = annotations;
        this.typeParametersDescriptors = typeParameters;
    }

    @Override
    public String h() {
        return serialName;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return annotations;
    }
}
