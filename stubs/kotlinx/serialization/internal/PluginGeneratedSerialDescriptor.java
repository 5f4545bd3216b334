// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor: a class descriptor with element names (e) and element descriptors (g).
package kotlinx.serialization.internal;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public class PluginGeneratedSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final SerialKind kind;
    public final String[] e;
    private final SerialDescriptor[] elements;

    public PluginGeneratedSerialDescriptor(String serialName, String[] names, SerialDescriptor[] elements) {
        this(serialName, StructureKind.CLASS.a, names, elements);
    }

    PluginGeneratedSerialDescriptor(String serialName, SerialKind kind, String[] names, SerialDescriptor[] elements) {
        this.serialName = serialName;
        this.kind = kind;
        this.e = names;
        this.elements = elements;
    }

    /** The descriptor of element {@code index}. */
    public SerialDescriptor g(int index) {
        return elements[index];
    }

    @Override
    public String h() {
        return serialName;
    }

    @Override
    public List<Annotation> getAnnotations() {
        // Always empty in this stub; kotlinx.serialization's version answers the class annotations
        // pushed onto it, which are empty only when none were pushed.
        return Collections.emptyList();
    }
}
