package app.mediascan;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;

/**
 * Helpers that call newer platform APIs.
 */
public final class MediaCompat {

    public static Uri getDownloadsUri() {
        // Points at the Downloads collection on the primary external volume only, not on other
        // volumes.
        return MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
    }

    /**
     * Does nothing.
     */
    public static void noOpFirst() {
    }

    /**
     * The given family is tried first. Families added later with addFontFallback are tried after
     * it, in the order they were added.
     */
    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * The tag labels the session in debugging output. The bundle carries extra session info.
     */
    public static MediaSession createMediaSession(Context context,
                                                  String tag,
                                                  Bundle bundle) {
        return new MediaSession(
                context,
                tag,
                bundle
        );
    }

    /**
     * Does nothing.
     */
    public static void noOpSecond() {
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void addFontFallback(Typeface.CustomFallbackBuilder builder, FontFamily fontFamily) {
        builder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallbackName(Typeface.CustomFallbackBuilder builder,
                                             String systemFallbackName) {
        // Names the system family used only after every custom fallback lacks a glyph.
        builder.setSystemFallback(systemFallbackName);
    }

    public static void disableStatusBarContrastEnforcement(Window window) {
        // With false the system stops drawing its contrast scrim behind a transparent status bar.
        // Icon legibility then depends on the app's own colors.
        window.setStatusBarContrastEnforced(false);
    }
}
