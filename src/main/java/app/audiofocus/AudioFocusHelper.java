/*
 * Static wrappers for Android audio-focus calls. They build a low-importance notification channel
 * and an AudioFocusRequest builder preset to AUDIOFOCUS_GAIN, then request or abandon focus on an
 * AudioManager using a request built from that builder.
 */
package app.audiofocus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

// Helper to centralise platform-call context of `AudioFocusRequest.Builder` and audio focus calls.
public final class AudioFocusHelper {

    public static NotificationChannel createNotificationChannel() {
        return new NotificationChannel("AudioRecordingChannel", "Audio Capture", NotificationManager.IMPORTANCE_LOW);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void requestAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.requestAudioFocus(request);
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        // Pass the same request object that was given to requestAudioFocus, so the platform
        // releases that request.
        manager.abandonAudioFocusRequest(request);
    }
}
