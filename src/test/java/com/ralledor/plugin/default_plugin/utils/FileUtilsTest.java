/*
 * Checks FileUtils' hex formatting and that getDataColumn, querying a test content provider,
 * returns null and closes the cursor when no usable value comes back.
 */
package com.ralledor.plugin.default_plugin.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.RecordingProvider;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Test
    public void bytesToHexGivesTwoLowercaseDigitsPerByte() {
        // Bytes are formatted unsigned: (byte) 0x80 gives "80" and 0xFF gives "ff", not
        // sign-extended digits, and 0 and 0x0A keep a leading zero.
        assertEquals("0aff007f80", FileUtils.bytesToHex(new byte[]{0x0A, (byte) 0xFF, 0, 0x7F, (byte) 0x80}));
        // Both empty and null input give null, not an empty string.
        assertNull(FileUtils.bytesToHex(new byte[0]));
        assertNull(FileUtils.bytesToHex(null));
    }

    /**
     * Builds a one-column cursor with one row per value, or no rows if no values are given.
     */
    private static MatrixCursor rows(String column, Object... values) {
        MatrixCursor cursor = new MatrixCursor(new String[]{column});
        for (Object value : values) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Test
    public void getDataColumnAnswersNullWithoutARowOrColumnAndClosesTheCursor() {
        RecordingProvider provider = RecordingProvider.register("files.test");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Uri uri = Uri.parse("content://files.test/images");
        String data = MediaStore.Images.Media.DATA;
        // The two cases are the data column with no rows, and a row whose only column is "other".
        for (MatrixCursor unanswered : new MatrixCursor[]{rows(data), rows("other", "x")}) {
            provider.cursor = unanswered;
            assertNull(FileUtils.getDataColumn(activity, uri, null, null));
            // The cursor must be closed even though getDataColumn returned null.
            assertTrue(unanswered.isClosed());
        }
    }
}
