// Stand-in for the VAP animation player's ScaleTypeUtil: how an animation's frame is sized into its view.
package com.tencent.qgame.animplayer.util;

public final class ScaleTypeUtil {
    /** Sizes a video of videoWidth x videoHeight into a layout; answers {width, height}. */
    public interface IScaleType {
        int[] getLayoutSize(int layoutWidth, int layoutHeight, int videoWidth, int videoHeight);
    }

    private ScaleTypeUtil() {
    }

    /** Creates the scale type that stretches the frame over the whole layout. */
    public static Object a() {
        return (IScaleType) (lw, lh, vw, vh) -> new int[]{lw, lh};
    }

    /** Creates the scale type that covers the layout keeping the frame's aspect ratio (cropping the overflow). */
    public static Object b() {
        return (IScaleType) (lw, lh, vw, vh) -> fit(lw, lh, vw, vh, true);
    }

    /** Creates the scale type that fits the whole frame inside the layout keeping its aspect ratio. */
    public static Object c() {
        return (IScaleType) (lw, lh, vw, vh) -> fit(lw, lh, vw, vh, false);
    }

    private static int[] fit(int lw, int lh, int vw, int vh, boolean cover) {
        double scale = cover ? Math.max((double) lw / vw, (double) lh / vh) : Math.min((double) lw / vw, (double) lh / vh);
        return new int[]{(int) Math.round(vw * scale), (int) Math.round(vh * scale)};
    }
}
