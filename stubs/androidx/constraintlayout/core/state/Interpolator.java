// Stand-in for constraintlayout-core's Interpolator: maps a transition's progress to an eased progress.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
