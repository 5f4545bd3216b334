/*
 * A Robolectric test calls each overload of the PickVisualMediaRequest builder function and checks
 * that the request carries the options passed in, and the defaults when they are left out. The
 * overloads add, in turn, a maximum item count, ordered selection with a default tab, an accent
 * colour, and transcoding capabilities.
 */
package androidx.activity.result;

import static androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest;
import static org.junit.Assert.*;

import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickVisualMediaRequestTest {
    @Test
    public void eachOverloadHandsItsOptionsToTheRequest() {
        PickVisualMedia.VisualMediaType type = new PickVisualMedia.VisualMediaType() {};
        PickVisualMedia.DefaultTab tab = PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
        PickVisualMedia.MediaCapabilities caps = new PickVisualMedia.MediaCapabilities();

        // With only a type, the maximum item count falls back to the PickMultipleVisualMedia
        // limit, and neither ordered selection nor a custom accent colour is applied.
        PickVisualMediaRequest request = PickVisualMediaRequest(type);
        assertSame(type, request.getMediaType());
        assertEquals(PickMultipleVisualMedia.Companion.getMaxItems(), request.getMaxItems());
        assertFalse(request.isOrderedSelection());
        assertFalse(request.isCustomAccentColorApplied());
        assertEquals(5, PickVisualMediaRequest(type, 5).getMaxItems());

        request = PickVisualMediaRequest(type, 4, true, tab);
        assertEquals(4, request.getMaxItems());
        assertTrue(request.isOrderedSelection());
        assertSame(tab, request.getDefaultTab());

        // Passing an accent colour turns isCustomAccentColorApplied on, and the colour is stored
        // exactly as given.
        request = PickVisualMediaRequest(0xFF00FF00L, type, 3, true, tab);
        assertEquals(0xFF00FF00L, request.getAccentColor());
        assertTrue(request.isCustomAccentColorApplied());

        request = PickVisualMediaRequest(caps, type, 2, false, tab);
        assertSame(caps, request.getMediaCapabilitiesForTranscoding());

        // The widest overload carries both capabilities and an accent colour in one request.
        request = PickVisualMediaRequest(caps, 7L, type, 6, true, tab);
        assertSame(caps, request.getMediaCapabilitiesForTranscoding());
        assertEquals(7L, request.getAccentColor());
    }
}
