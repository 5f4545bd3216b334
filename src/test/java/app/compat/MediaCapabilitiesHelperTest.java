/*
 * Verifies that the media capabilities helper's static wrappers pass their values into platform
 * builders. The capabilities builder gains HEVC and four HDR types, and the track-change and
 * playback-metrics builders carry a sample rate, a byte count and a stream source into the records
 * they build. Every assertion reads the value back from the built object, so a wrapper that set
 * the wrong field or dropped its argument would fail.
 */
package app.compat;

import static org.junit.Assert.*;

import android.media.ApplicationMediaCapabilities;
import android.media.MediaFeature;
import android.media.MediaFormat;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaCapabilitiesHelperTest {
    @Test
    public void addedTypesAreThePlatformsSupportedTypes() {
        ApplicationMediaCapabilities.Builder builder = MediaCapabilitiesHelper.newMediaCapabilitiesBuilder();
        MediaCapabilitiesHelper.addHevcVideoMimeType(builder);
        MediaCapabilitiesHelper.addDolbyVisionHdrType(builder);
        MediaCapabilitiesHelper.addHdr10HdrType(builder);
        MediaCapabilitiesHelper.addHdr10PlusHdrType(builder);
        MediaCapabilitiesHelper.addHlgHdrType(builder);
        ApplicationMediaCapabilities capabilities = builder.build();
        assertTrue(capabilities.isVideoMimeTypeSupported(MediaFormat.MIMETYPE_VIDEO_HEVC));
        // Compared as sets, so neither the order the HDR types were added in nor the order
        // getSupportedHdrTypes returns them affects the result.
        assertEquals(Set.of(MediaFeature.HdrType.DOLBY_VISION, MediaFeature.HdrType.HDR10,
                        MediaFeature.HdrType.HDR10_PLUS, MediaFeature.HdrType.HLG),
                new HashSet<>(capabilities.getSupportedHdrTypes()));
    }

    @Test
    public void metricSettersReachTheBuiltRecords() {
        // The event builder is created for an audio track, which matches the audio sample rate
        // being set on it.
        TrackChangeEvent.Builder track = new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_AUDIO);
        MediaCapabilitiesHelper.setTrackAudioSampleRate(track, 44100);
        assertEquals(44100, track.build().getAudioSampleRate());
        PlaybackMetrics.Builder playback = new PlaybackMetrics.Builder();
        MediaCapabilitiesHelper.setPlaybackNetworkBytesRead(playback, 1234L);
        MediaCapabilitiesHelper.setPlaybackStreamSource(playback, PlaybackMetrics.STREAM_SOURCE_NETWORK);
        // The builder is built only after both setters have run, so the built record must carry
        // both values together.
        PlaybackMetrics metrics = playback.build();
        assertEquals(1234L, metrics.getNetworkBytesRead());
        assertEquals(PlaybackMetrics.STREAM_SOURCE_NETWORK, metrics.getStreamSource());
    }
}
