package org.apache.commons.io;

import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.input.CharacterSetFilterReader;

// IntPredicate shared by two filters: FileSystem check (mode 0) and set membership (other modes)
public final class b implements IntPredicate {
    public final int a;
    public final Object b;

    public b(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final boolean test(int ch) {
        // Only mode 0 reads the target as a FileSystem; every other mode reads it as a Set of
        // Integer.
        switch (this.a) {
            case 0:
                return FileSystem.b((FileSystem) this.b, ch);
            default: {
                Set<Integer> chars = (Set<Integer>) this.b;
                int ignored = CharacterSetFilterReader.c; // static read, value unused
                // The int is boxed to Integer, so only Integer entries can ever match.
                return chars.contains(ch);
            }
        }
    }

}
