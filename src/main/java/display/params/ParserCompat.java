package display.params;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.media.MediaParser;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Helpers that call newer platform APIs.
 */
public final class ParserCompat {

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static void enableChunkIndexExposure(MediaParser mediaParser) {
        mediaParser.setParameter(
                "android.media.mediaParser.exposeChunkIndexAsMediaFormat",
                true
        );
    }

    public static void enableCaptionOverride(MediaParser mediaParser) {
        mediaParser.setParameter(
                "android.media.mediaParser.overrideInBandCaptionDeclarations",
                true
        );
    }

    public static int getSdk30ExtensionVersion() {
        // Reads the extension version for level 30. SdkExtensions itself exists only from API 30.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static long getInputLength(MediaParser.InputReader inputReader) {
        // Returns -1 when the input length is unknown, so callers must not treat the result as a
        // size without checking.
        return inputReader.getLength();
    }

    public static PendingIntent createTrashPendingIntent(ContentResolver resolver,
                                                         ArrayList assetUris) {
        // Nothing is trashed until the returned intent is launched and the user agrees. True moves
        // items to the trash, not out of it.
        return MediaStore.createTrashRequest(resolver, assetUris, true);
    }

    public static void disableCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter(
                MediaParser.PARAMETER_MATROSKA_DISABLE_CUES_SEEKING,
                true
        );
    }

    public static void setExposedCaptionFormats(MediaParser mediaParser, ArrayList captionFormats) {
        // The value must be a list of MediaFormat entries describing caption tracks.
        mediaParser.setParameter(
                "android.media.mediaParser.exposeCaptionFormats",
                captionFormats
        );
    }

    public static int getSdk31ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    /**
     * Keys are matched as exact strings, including their letter case.
     */
    public static void enableDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter(
                "android.media.mediaparser.exposeDummySeekMap",
                true
        );
    }
}
