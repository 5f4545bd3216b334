// Stand-in for kotlinx.serialization's EnumDescriptor: an enum's descriptor, one object element "<name>.<value>" per value.
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class EnumDescriptor extends PluginGeneratedSerialDescriptor {
    public EnumDescriptor(String serialName, String[] values) {
        super(serialName, SerialKind.ENUM.a, values, elements(serialName, values));
    }

    private static SerialDescriptor[] elements(String serialName, String[] values) {
        SerialDescriptor[] result = new SerialDescriptor[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = SerialDescriptorsKt.e(serialName + "." + values[i], StructureKind.OBJECT.a,
                    new SerialDescriptor[0]);
        }
        return result;
    }
}
