/*
 * Checks, against Robolectric's emulated system services, that the helper's notification channel
 * registers with the expected name and a low importance. It also checks that the helper's audio
 * focus request asks for full gain, and that the audio manager sees that same object first
 * requested and then abandoned.
 */
package app.audiofocus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusHelperTest {
    @Test
    public void channelIsRegisteredQuietUnderItsId() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(AudioFocusHelper.createNotificationChannel());
        // The channel is looked up by id after registration. If the helper used a different id,
        // channel would be null and the next line would fail with a NullPointerException instead
        // of an assertion message.
        NotificationChannel channel = manager.getNotificationChannel("AudioRecordingChannel");
        assertEquals("Audio Capture", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    }

    @Test
    public void focusRequestAsksForFullGainAndIsRequestedThenAbandoned() {
        AudioManager manager = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        AudioFocusRequest request = AudioFocusHelper.newAudioFocusRequestBuilder().build();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.getFocusGain());
        AudioFocusHelper.requestAudioFocus(manager, request);
        // assertSame, not assertEquals: the helper must hand the caller's own request object to
        // the audio manager, not a copy or a rebuilt one.
        assertSame(request, shadowOf(manager).getLastAudioFocusRequest().audioFocusRequest);
        AudioFocusHelper.abandonAudioFocus(manager, request);
        assertSame(request, shadowOf(manager).getLastAbandonedAudioFocusRequest());
    }
}
