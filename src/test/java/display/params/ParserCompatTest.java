/*
 * Checks ParserCompat's helpers: each parser setter stores one MediaParser parameter under its
 * platform name, the extension-version getters read system properties, and the trash request calls
 * the media provider with the trash flag and the URIs, returning the PendingIntent the provider
 * answers.
 */
package display.params;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import support.RecordingProvider;

@RunWith(RobolectricTestRunner.class)
public class ParserCompatTest {
    @Test
    public void parserGetsEachParameterUnderItsPlatformName() throws Exception {
        // Any parser works here because only its parameters are inspected; the consumer ignores
        // all output.
        MediaParser parser = MediaParser.create(new MediaParser.OutputConsumer() {
            public void onSeekMapFound(MediaParser.SeekMap seekMap) {}
            public void onTrackCountFound(int count) {}
            public void onTrackDataFound(int index, MediaParser.TrackData data) {}
            public void onSampleDataFound(int index, MediaParser.InputReader reader) {}
            public void onSampleCompleted(int i, long t, int f, int s, int o, MediaCodec.CryptoInfo c) {}
        }, MediaParser.PARSER_NAME_WAV);
        ParserCompat.enableChunkIndexExposure(parser);
        ParserCompat.enableCaptionOverride(parser);
        ParserCompat.disableCuesSeeking(parser);
        ArrayList<MediaFormat> captions = new ArrayList<>(List.of(
                MediaFormat.createSubtitleFormat(MediaFormat.MIMETYPE_TEXT_CEA_608, "en")));
        ParserCompat.setExposedCaptionFormats(parser, captions);
        ParserCompat.enableDummySeekMap(parser);
        // The parameters are read from MediaParser's private map so the whole set can be compared
        // at once.
        Field field = MediaParser.class.getDeclaredField("mParserParameters");
        field.setAccessible(true);
        // Map equality means the five calls set exactly these five parameters and nothing else.
        assertEquals(Map.of(MediaParser.PARAMETER_EXPOSE_CHUNK_INDEX_AS_MEDIA_FORMAT, true,
                MediaParser.PARAMETER_OVERRIDE_IN_BAND_CAPTION_DECLARATIONS, true,
                MediaParser.PARAMETER_MATROSKA_DISABLE_CUES_SEEKING, true,
                MediaParser.PARAMETER_EXPOSE_CAPTION_FORMATS, captions,
                MediaParser.PARAMETER_EXPOSE_DUMMY_SEEKMAP, true), field.get(parser));
    }

    @Test
    public void extensionVersionsAreReadForAdServicesRAndS() {
        // R and S are API levels 30 and 31, which is why the two getters are named by SDK number.
        ShadowSystemProperties.override("build.version.extensions.r", "7");
        ShadowSystemProperties.override("build.version.extensions.s", "8");
        ShadowSystemProperties.override("build.version.extensions.ad_services", "9");
        assertEquals(7, ParserCompat.getSdk30ExtensionVersion());
        assertEquals(8, ParserCompat.getSdk31ExtensionVersion());
        assertEquals(9, ParserCompat.getAdServicesExtensionVersion());
    }

    @Test
    public void trashRequestAsksTheMediaProviderToTrashTheUris() {
        // Registered under authority media; the assertions below read the method and extras it
        // received, and answer is the bundle it returns.
        RecordingProvider media = RecordingProvider.register("media");
        media.answer = new Bundle();
        PendingIntent confirm = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE);
        media.answer.putParcelable("result", confirm);
        Uri photo = Uri.parse("content://media/external/images/media/5");
        // The PendingIntent the provider put under result comes back as the same object.
        assertSame(confirm, ParserCompat.createTrashPendingIntent(
                RuntimeEnvironment.getApplication().getContentResolver(), new ArrayList<>(List.of(photo))));
        assertEquals("create_trash_request", media.method);
        // The request's ContentValues set is_trashed to 1.
        assertEquals(1, (int) media.extras.<ContentValues>getParcelable("content_values").getAsInteger("is_trashed"));
        // The URIs travel as ClipData items, and the first item is the photo.
        assertEquals(photo, media.extras.<ClipData>getParcelable("clip_data").getItemAt(0).getUri());
    }
}
