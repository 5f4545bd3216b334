// Stand-in for Firebase Sessions' ProcessData: a process's data, with its serializer reached as serializer.a.
package com.google.firebase.sessions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

public final class ProcessData {
    public static final Serializer serializer = new Serializer();

    public static final class Serializer {
        public final KSerializer<ProcessData> a = new KSerializer<ProcessData>() {
            private final SerialDescriptor descriptor = SerialDescriptorsKt.e(
                    ProcessData.class.getName(), StructureKind.OBJECT.a, new SerialDescriptor[0]);

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }
        };

        private Serializer() {
        }
    }
}
