// Stand-in for kotlinx.serialization's BuiltinSerializers facade: d answers String's serializer.
package kotlinx.serialization.builtins;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class BuiltinSerializersKt {
    private BuiltinSerializersKt() {
    }

    /** The serializer of String, whose companion is handed in. */
    public static KSerializer<String> d(StringCompanionObject companion) {
        return StringSerializer.a;
    }
}
