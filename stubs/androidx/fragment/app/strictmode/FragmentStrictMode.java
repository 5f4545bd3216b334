// Stand-in for androidx.fragment's FragmentStrictMode: hands violations to the policy's listener, or ends the app for the death penalty.
package androidx.fragment.app.strictmode;

import android.util.Log;

public final class FragmentStrictMode {

    private static final String TAG = "FragmentStrictMode";

    private FragmentStrictMode() {
    }

    public interface OnViolationListener {
        void onViolation(Violation violation);
    }

    public static final class Policy {
        private final OnViolationListener listener;

        public Policy(OnViolationListener listener) {
            this.listener = listener;
        }
    }

    /** The death penalty for a violation in the named fragment: logged, then thrown. */
    public static void a(String fragmentName, Violation violation) {
        Log.e(TAG, "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
        throw violation;
    }

    /** Reports the violation to the policy's listener. */
    public static void b(Policy policy, Violation violation) {
        policy.listener.onViolation(violation);
    }
}
