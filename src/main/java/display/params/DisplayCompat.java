package display.params;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

/**
 * Helpers that call newer platform APIs.
 */
public final class DisplayCompat {

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // ALWAYS lets the window extend into cutouts on every edge, in both orientations.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint paint) {
        // Text measured with these params must later be drawn with a matching paint.
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // SHORT_EDGES extends into cutouts on the short edges only. Content stays clear of
        // long-edge cutouts.
        layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
