// Stand-in for androidx.activity's ComponentActivity result registry: launches requests from the activity and dispatches their results.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class ComponentActivity$activityResultRegistry$1 extends ActivityResultRegistry {
    public static final String ACTION_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST";
    public static final String EXTRA_SEND_INTENT_EXCEPTION =
            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION";

    private final ComponentActivity activity;

    public ComponentActivity$activityResultRegistry$1(ComponentActivity activity) {
        this.activity = activity;
    }

    /** A ready result is dispatched on the main thread; otherwise the contract's Intent is started for a result. */
    @Override
    public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input) {
        ActivityResultContract.SynchronousResult<O> synchronousResult =
                contract.getSynchronousResult(activity, input);
        if (synchronousResult != null) {
            new Handler(Looper.getMainLooper()).post(new k(requestCode, this, 0, synchronousResult));
            return;
        }
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Dispatches the ready result's value to what is registered for requestCode. */
    public static void d(
            ComponentActivity$activityResultRegistry$1 registry,
            int requestCode,
            ActivityResultContract.SynchronousResult<?> result) {
        registry.dispatchResult(requestCode, result.getValue());
    }

    /** A failed IntentSender start: dispatches a cancelled result whose data carries the exception. */
    public static void c(
            ComponentActivity$activityResultRegistry$1 registry,
            int requestCode,
            IntentSender.SendIntentException exception) {
        registry.dispatchResult(
                requestCode,
                Activity.RESULT_CANCELED,
                new Intent(ACTION_INTENT_SENDER_REQUEST).putExtra(EXTRA_SEND_INTENT_EXCEPTION, exception));
    }
}
