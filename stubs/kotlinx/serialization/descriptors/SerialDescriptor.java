// Stand-in for kotlinx.serialization's SerialDescriptor: a serial name (h) and the annotations of a described type.
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {
    /** The serial name. */
    String h();

    List<Annotation> getAnnotations();
}
