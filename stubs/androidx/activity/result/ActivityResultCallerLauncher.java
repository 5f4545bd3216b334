// Stand-in for androidx.activity's ActivityResultCallerLauncher: a launch with its input fixed in advance.
package androidx.activity.result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class ActivityResultCallerLauncher<I, O> {
    private final ActivityResultContract<I, O> callerContract;
    private final I callerInput;

    public ActivityResultCallerLauncher(ActivityResultContract<I, O> callerContract, I callerInput) {
        this.callerContract = callerContract;
        this.callerInput = callerInput;
    }

    /** The launcher's contract taking no input: the caller's contract applied to the fixed input. */
    public static Object a(ActivityResultCallerLauncher<?, ?> launcher) {
        return unitContract(launcher);
    }

    private static <I, O> ActivityResultContract<Unit, O> unitContract(ActivityResultCallerLauncher<I, O> launcher) {
        return new ActivityResultContract<Unit, O>() {
            @Override
            public Intent createIntent(Context context, Unit input) {
                return launcher.callerContract.createIntent(context, launcher.callerInput);
            }

            @Override
            public O parseResult(int resultCode, Intent intent) {
                return launcher.callerContract.parseResult(resultCode, intent);
            }
        };
    }
}
