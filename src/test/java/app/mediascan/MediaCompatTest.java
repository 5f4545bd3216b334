/*
 * Covers the media compat helper's static calls. These are the primary volume's downloads
 * collection URI, three shortcut-builder setters whose values are read back from the built
 * ShortcutInfo, and turning off status bar contrast enforcement on a window Robolectric creates
 * for a real activity.
 */
package app.mediascan;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaCompatTest {
    @Test
    public void downloadsUriIsThePrimaryVolumesCollection() {
        assertEquals("content://media/external_primary/downloads", MediaCompat.getDownloadsUri().toString());
    }

    @Test
    public void shortcutSettersReachTheBuiltShortcut() {
        Context context = RuntimeEnvironment.getApplication();
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, "chat").setShortLabel("Chat");
        MediaCompat.setShortcutLocusId(builder, new LocusId("room-42"));
        MediaCompat.setShortcutLongLived(builder, true);
        MediaCompat.setShortcutPersons(builder, new Person[]{new Person.Builder().setName("Ann").build()});
        ShortcutInfo shortcut = builder.build();
        // LocusId is compared by value, so a fresh instance with the same id must equal the one
        // stored on the shortcut.
        assertEquals(new LocusId("room-42"), shortcut.getLocusId());
        assertTrue(shortcut.isLongLived());
        assertEquals("Ann", shortcut.getPersons()[0].getName());
    }

    @Test
    public void statusBarContrastIsNoLongerEnforced() {
        // setup() takes the activity through create, start and resume, so it has a window whose
        // flag can be read back.
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        MediaCompat.disableStatusBarContrastEnforcement(window);
        assertFalse(window.isStatusBarContrastEnforced());
    }
}
