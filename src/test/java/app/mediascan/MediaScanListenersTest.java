/*
 * Calls each listener's onScanCompleted directly and records every answer through one
 * MethodChannel.Result whose three methods append to a shared list. The plugin-based listener
 * answers through the result stored on the plugin. The other listener holds its own result and
 * path.
 */
package app.mediascan;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.zalretix.media_store_plus.MediaStorePlusPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Both listeners answer the pending result when the media scanner reports a finished scan. */
@RunWith(RobolectricTestRunner.class)
public class MediaScanListenersTest {
    /**
     * JUnit makes a new test instance for each test, so this list starts empty in every test.
     */
    private final List<Object> answers = new ArrayList<>();
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            // Errors and notImplemented are stored as strings, so an unexpected answer shows up in
            // the list comparison instead of being lost.
            answers.add("error " + code);
        }

        @Override
        public void notImplemented() {
            answers.add("notImplemented");
        }
    };

    @Test
    public void mediaStoreScanAnswersTheTrimmedUriOrNull() {
        MediaStorePlusPlugin plugin = new MediaStorePlusPlugin();
        plugin.result = result;
        MediaScanListener listener = new MediaScanListener(plugin);
        // The URI has spaces at both ends, and the expected answer is its text with both removed.
        listener.onScanCompleted("/sdcard/Pictures/a.jpg", Uri.parse(" content://media/external/images/media/7 "));
        // A null URI must produce a null answer rather than an exception.
        listener.onScanCompleted("/sdcard/Pictures/b.jpg", null);
        assertEquals(Arrays.asList("content://media/external/images/media/7", null), answers);
    }

    @Test
    public void audioQueryScanAnswersTrueAndLogsItsOwnPath() {
        new AudioQueryScanListener(result, "/sdcard/Music/song.mp3")
                .onScanCompleted("/sdcard/Music/other.mp3", null);
        assertEquals(Arrays.asList(Boolean.TRUE), answers);
        assertEquals("Scanned file: /sdcard/Music/song.mp3",
                ShadowLog.getLogsForTag("OnAudioQueryPlugin").get(0).msg);
    }
}
