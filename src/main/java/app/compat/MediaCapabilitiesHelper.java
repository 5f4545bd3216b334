/*
 * Static one-call wrappers over newer media and text platform APIs. Some fill an
 * ApplicationMediaCapabilities builder, obtained from newMediaCapabilitiesBuilder, with a
 * supported video MIME type or HDR formats, and must run before that builder is built. Others
 * shape a single space to find the Font a Paint resolves, copy that Font into a builder, or set
 * fields on media-metrics builders.
 */
package app.compat;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.ApplicationMediaCapabilities;
import android.media.MediaFormat;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MediaCapabilitiesHelper {
    public static void addHevcVideoMimeType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedVideoMimeType(MediaFormat.MIMETYPE_VIDEO_HEVC);
    }

    public static void addDolbyVisionHdrType(ApplicationMediaCapabilities.Builder builder) {
        // HDR formats are given as feature strings rather than compile-time constants, so a
        // misspelled string is not caught at build time.
        builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static void addHdr10HdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static void addHdr10PlusHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static void addHlgHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes " " with start 0, count 1, context start 0 and context count 1, at offset 0,0 and
        // left-to-right (false), so the result holds one space glyph.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f,
                false, paint);
    }

    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        // Index 0 is the space glyph when the input comes from shapeSpaceGlyphs.
        return positionedGlyphs.getFont(0);
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static void setTrackAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    /**
     * The byte count is a long, so large totals do not overflow an int.
     */
    public static void setPlaybackNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }

    public static void setPlaybackStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
