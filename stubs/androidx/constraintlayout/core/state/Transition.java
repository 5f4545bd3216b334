// Stand-in for constraintlayout-core's Transition: only its easing curves, each mapping progress 0..1 to eased progress (0 at 0, 1 at 1).
package androidx.constraintlayout.core.state;

public final class Transition {

    private static final float TENSION = 2f;

    private Transition() {
    }

    /** Accelerate (ease in): v squared. */
    public static float a(float v) {
        return v * v;
    }

    /** Standard ease in-out, the fallback curve: smoothstep, slow at both ends. */
    public static float b(float v) {
        return v * v * (3f - 2f * v);
    }

    /** Overshoot: passes 1 before settling back on it. */
    public static float c(float v) {
        float t = v - 1f;
        return t * t * ((TENSION + 1f) * t + TENSION) + 1f;
    }

    /** Anticipate: dips below 0 before heading to 1. */
    public static float e(float v) {
        return v * v * ((TENSION + 1f) * v - TENSION);
    }

    /** Linear: the progress itself. */
    public static float f(float v) {
        return v;
    }

    /** Bounce: reaches 1 and bounces back a few times with falling height. */
    public static float g(float v) {
        float t = v * 1.1226f;
        if (t < 0.3535f) {
            return bounce(t);
        } else if (t < 0.7408f) {
            return bounce(t - 0.54719f) + 0.7f;
        } else if (t < 0.9644f) {
            return bounce(t - 0.8526f) + 0.9f;
        }
        return bounce(t - 1.0435f) + 0.95f;
    }

    /** Decelerate (ease out): 1 - (1 - v) squared. */
    public static float h(float v) {
        float t = 1f - v;
        return 1f - t * t;
    }

    private static float bounce(float t) {
        return t * t * 8f;
    }
}
