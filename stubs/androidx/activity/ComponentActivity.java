// Stand-in for androidx.activity's ComponentActivity: an Activity with a result registry and the back and menu hooks its callbacks reach.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ComponentActivity extends Activity {
    private final ComponentActivity$activityResultRegistry$1 activityResultRegistry =
            new ComponentActivity$activityResultRegistry$1(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The menu host's invalidation: rebuilds the activity's options menu. */
    public static void k(ComponentActivity activity) {
        activity.invalidateOptionsMenu();
    }

    /** The back dispatcher's fallback: the platform's own back handling, which finishes the activity. */
    public static void h(ComponentActivity activity) {
        activity.platformOnBackPressed();
    }

    /** On the activity's creation, hands the activity's platform back dispatcher to dispatcher. */
    public static void f(
            OnBackPressedDispatcher dispatcher,
            ComponentActivity activity,
            LifecycleOwner owner,
            Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }

    private void platformOnBackPressed() {
        super.onBackPressed();
    }
}
