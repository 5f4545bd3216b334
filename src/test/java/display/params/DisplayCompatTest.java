/*
 * Checks DisplayCompat's helpers: the two cutout-mode setters write their mode into the given
 * layout params, and the precomputed-text builder keeps the given paint's settings.
 */
package display.params;

import static org.junit.Assert.*;

import android.text.TextPaint;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayCompatTest {
    @Test
    public void cutoutModesAreSetOnTheLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DisplayCompat.setCutoutModeAlways(params);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, params.layoutInDisplayCutoutMode);
        // A second call overwrites the mode the first one set.
        DisplayCompat.setCutoutModeShortEdges(params);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
    }

    @Test
    public void precomputedTextParamsMeasureWithThePaint() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(31f);
        // The built params report the 31 px text size set on the paint.
        assertEquals(31f, DisplayCompat.newPrecomputedTextParamsBuilder(paint).build().getTextPaint().getTextSize(), 0f);
    }
}
