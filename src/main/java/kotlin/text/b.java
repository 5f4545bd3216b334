package kotlin.text;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Function0 shared by two suppliers: Regex.find (mode 0) and enum element descriptors (mode 1)
public final class b implements Function0  {
    public final int a;          // mode
    public final int b;          // start index (mode 0) or element count (mode 1)
    public final Serializable c; // Regex (mode 0) or serial name prefix (mode 1)
    public final Object d;       // CharSequence (mode 0) or EnumDescriptor (mode 1)

    /**
     * Constructor for Regex.find mode (mode 0)
     */
    public b(Regex regex, CharSequence input, int offset) {
        this.a = 0;
        this.c = regex;
        this.d = input;
        this.b = offset;
    }

    /**
     * Constructor for enum element descriptors mode (mode 1)
     */
    public b(int size, String prefix, EnumDescriptor impl) {
        this.a = 1;
        this.b = size;
        this.c = prefix;
        this.d = impl;
    }

    @Override
    public final Object invoke() {
        // Mode selects how fields b, c and d are read; every mode other than 0 takes the enum
        // branch.
        switch (this.a) {
            case 0: {
                Regex regex = (Regex) this.c;
                CharSequence input = (CharSequence) this.d;
                Regex.Companion companion = Regex.Companion;
                // Searches from index b; Kotlin's Regex.find returns null when nothing matches
                // from that index onward.
                return regex.find(input, this.b);
            }

            default: {
                String prefix = (String) this.c;
                PluginGeneratedSerialDescriptor impl = (EnumDescriptor) this.d;

                // one object descriptor per enum element, named "<prefix>.<element>"
                SerialDescriptor[] arr = new SerialDescriptor[this.b];
                // Needs impl.e to hold at least b names, or indexing fails; prefix "Color" with
                // element "RED" gives "Color.RED".
                for (int i = 0; i < this.b; i++) {
                    // Each descriptor is an object kind with no child elements.
                    arr[i] = SerialDescriptorsKt.e(prefix + "." + impl.e[i], StructureKind.OBJECT.a,
                            new SerialDescriptor[0]);
                }
                return arr;
            }
        }
    }

}
