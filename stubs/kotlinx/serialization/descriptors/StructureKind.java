// Stand-in for kotlinx.serialization's StructureKind: the CLASS, OBJECT and MAP kinds of structured descriptors.
package kotlinx.serialization.descriptors;

/**
 * This stub has no LIST kind, which kotlinx.serialization's StructureKind also declares.
 */
public abstract class StructureKind extends SerialKind {
    StructureKind(String name) {
        super(name);
    }

    public static final class CLASS extends StructureKind {
        public static final CLASS a = new CLASS();

        private CLASS() {
            super("CLASS");
        }
    }

    public static final class OBJECT extends StructureKind {
        public static final OBJECT a = new OBJECT();

        private OBJECT() {
            super("OBJECT");
        }
    }

    public static final class MAP extends StructureKind {
        public static final MAP a = new MAP();

        private MAP() {
            super("MAP");
        }
    }
}
