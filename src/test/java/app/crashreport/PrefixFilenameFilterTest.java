/*
 * Checks that the filter keeps only file names that begin with its prefix, compared
 * case-sensitively and only at the start of the name.
 */
package app.crashreport;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefixFilenameFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsOnlyNamesStartingWithThePrefixInTheSameCase() throws Exception {
        // Crash_2.txt differs only in letter case, and old_crash_3.txt holds the prefix in the
        // middle. Both must be left out of the listing.
        for (String name : new String[]{"crash_1.txt", "Crash_2.txt", "old_crash_3.txt"}) {
            folder.newFile(name);
        }
        assertArrayEquals(new String[]{"crash_1.txt"}, folder.getRoot().list(new PrefixFilenameFilter("crash_")));
    }
}
