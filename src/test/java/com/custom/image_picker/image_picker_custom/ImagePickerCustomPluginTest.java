/*
 * Runs the image picker plugin end to end through a harness that sends method calls on the
 * image_picker_custom channel and captures each reply. Tests plant pictures in the public Pictures
 * directory with chosen sizes and modification times. They then check which file the plugin
 * answers with, how a failed read falls back, how language codes appear in the log, and what
 * unknown methods and a missing argument return.
 */
package com.custom.image_picker.image_picker_custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.re.novalive.android.DartSide;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerCustomPluginTest {
    private static final String CHANNEL = "image_picker_custom";
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    private DartSide dart;

    @Before
    public void setUp() {
        // Storage must report as mounted before the directory is created and before the plugin
        // looks for pictures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pictures.mkdirs();
        // A fresh harness for each test keeps replies and the activity from one test out of the
        // next.
        dart = DartSide.start();
    }

    /**
     * Writes a width-by-8 PNG and backdates it. The width makes pictures differ in content, and
     * the timestamp decides which one counts as newest.
     */
    private File picture(String name, int width, long modified) throws Exception {
        File file = new File(pictures, name);
        Bitmap bitmap = Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Times are in milliseconds, and 2,000,000,000 is later than 1,000,000,000, which makes
        // new.png the newest file in the first test.
        file.setLastModified(modified);
        return file;
    }

    private DartSide.Reply pick(String language) {
        // Every pick sends only the language, as a one-entry map.
        return dart.call(CHANNEL, "pickImage", Collections.singletonMap("language", language));
    }

    @Test
    public void pickImageAnswersTheCompressedSandboxCopyOfTheNewestPicture() throws Exception {
        picture("old.png", 16, 1_000_000_000L);
        File newest = picture("new.png", 24, 2_000_000_000L);
        DartSide.Reply reply = pick("en");
        File copy = new File((String) reply.value);
        assertEquals(dart.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), copy.getParentFile());
        // The copy's name must be CMP_ followed by exactly 17 digits and .png, and the original
        // must still exist afterwards.
        assertTrue(copy.getName(), copy.getName().matches("CMP_\\d{17}\\.png"));
        assertTrue(newest.exists());

        // A GIF comes back as it is.
        byte[] gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///ywAAAAAAQABAAACAkQBADs=");
        // b.gif keeps the current time as its modification time, so it is newer than both PNGs and
        // becomes the picked file.
        Files.write(new File(pictures, "b.gif").toPath(), gif);
        assertArrayEquals(gif, Files.readAllBytes(Paths.get((String) pick("en").value)));
    }

    @Test
    public void pickImageFallsBackToTheRealPathThenToEmpty() throws Exception {
        // The app may not read the pick, so the compressor fails and there is no sandbox copy.
        File picked = picture("a.png", 8, 1_000_000_000L);
        // A throwing supplier for this file's URI makes every read of it through the content
        // resolver fail.
        shadowOf(dart.activity.getContentResolver()).registerInputStreamSupplier(Uri.fromFile(picked), () -> {
            throw new SecurityException("not readable");
        });
        // With the read failing, the answer falls back to the picked file's absolute path.
        assertEquals(picked.getAbsolutePath(), pick("en").value);

        // Besides, the picked file is gone by the time the compressor reads it.
        shadowOf(dart.activity.getContentResolver()).registerInputStreamSupplier(Uri.fromFile(picked), () -> {
            // Deleting the file just before the read fails leaves the path fallback nothing to
            // return, so the reply is an empty string rather than null.
            picked.delete();
            throw new SecurityException("not readable");
        });
        assertEquals("success \"\"", pick("en").toString());
    }

    @Test
    public void pickImageAnswersNullWhenNoImageIsOffered() {
        // No picture is written in this test, so the Pictures directory offers nothing to pick.
        DartSide.Reply reply = pick("en");
        assertEquals("success", reply.kind);
        assertEquals(null, reply.value);
    }

    @Test
    public void languageCodesMapAsTheSwitchSays() throws Exception {
        picture("a.png", 8, 1_000_000_000L);
        List<String> seen = new ArrayList<>();
        for (String language : new String[] {"zh_CN", "zh_TW", "en", "ko", "ar"}) {
            pick(language);
            // Each pick adds one log entry under this tag, so seen.size() points at the entry for
            // the current language. Only the first line of each message is kept.
            String log = ShadowLog.getLogsForTag("PictureSelectorUtil").get(seen.size()).msg;
            seen.add(log.substring(0, log.indexOf('\n')));
        }
        // ar maps to 10, not 4, so the codes are not the languages' positions in the loop array.
        assertEquals(List.of("onResult: zh_CN lan 0", "onResult: zh_TW lan 1", "onResult: en lan 2",
                "onResult: ko lan 3", "onResult: ar lan 10"), seen);
    }

    @Test
    public void configChangeLetsGoOfTheOldActivity() {
        ImagePickerCustomPlugin plugin = (ImagePickerCustomPlugin) dart.engine.get(ImagePickerCustomPlugin.class);
        plugin.onDetachedFromActivityForConfigChanges();
        // After detaching for a config change, the plugin must hold no reference to the old
        // activity.
        assertEquals(null, plugin.activity);
    }

    @Test
    public void missingLanguageFailsAndOtherMethodsAreNotImplemented() {
        // An empty argument map leaves out language, and the reply is an error whose code is the
        // string error.
        DartSide.Reply reply = dart.call(CHANNEL, "pickImage", Map.of());
        assertEquals("error", reply.kind);
        assertEquals("error", reply.code);
        // pickVideo is not handled on this channel and gets notImplemented.
        assertEquals("notImplemented", dart.call(CHANNEL, "pickVideo", null).toString());
    }
}
