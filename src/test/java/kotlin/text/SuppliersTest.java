/*
 * Checks, under Robolectric, what invoke() returns for instances of b built from a regex, a text
 * and an offset, and built from a count, a name and an enum descriptor.
 */
package kotlin.text;

import static org.junit.Assert.*;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuppliersTest {
    @Test
    public void regexFindStartsAtTheOffset() {
        Regex regex = new Regex("a\\d");
        assertEquals("a1", ((MatchResult) new b(regex, "a1 a2", 0).invoke()).getValue());
        // The test expects the offset to skip "a1" so that "a2" is found, with its range starting
        // at index 3; from offset 4 only "2" is left, so null is expected.
        MatchResult second = (MatchResult) new b(regex, "a1 a2", 1).invoke();
        assertEquals("a2", second.getValue());
        assertEquals(3, second.getRange().getFirst());
        assertNull(new b(regex, "a1 a2", 4).invoke());
    }

    @Test
    public void enumElementsAreNamedObjectDescriptors() {
        EnumDescriptor color = new EnumDescriptor("Color", new String[] {"RED", "GREEN"});
        SerialDescriptor[] elements = (SerialDescriptor[]) new b(2, "Color", color).invoke();
        assertEquals(2, elements.length);
        assertEquals("Color.RED", elements[0].h());
        assertEquals("Color.GREEN", elements[1].h());
        assertSame(StructureKind.OBJECT.a, ((SerialDescriptorImpl) elements[0]).kind);
        assertEquals(0, ((SerialDescriptorImpl) elements[0]).f.length);
        // Asking for 3 elements when the descriptor has only two constants is expected to throw
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new b(3, "Color", color).invoke());
    }
}
