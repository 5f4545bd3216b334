// Stand-in for androidx.activity's ActivityResultCallerLauncher: a launch with its input fixed in advance.
package androidx.activity.result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class ActivityResultCallerLauncher {
    private final ActivityResultContract<Object, Object> callerContract;
    private final Object callerInput;

    @SuppressWarnings("unchecked")
    public <I> ActivityResultCallerLauncher(ActivityResultContract<I, ?> callerContract, I callerInput) {
        this.callerContract = (ActivityResultContract<Object, Object>) callerContract;
        this.callerInput = callerInput;
    }

    /** The launcher's contract taking no input: the caller's contract applied to the fixed input. */
    public static Object a(ActivityResultCallerLauncher launcher) {
        return new ActivityResultContract<Unit, Object>() {
            @Override
            public Intent createIntent(Context context, Unit input) {
                return launcher.callerContract.createIntent(context, launcher.callerInput);
            }

            @Override
            public Object parseResult(int resultCode, Intent intent) {
                return launcher.callerContract.parseResult(resultCode, intent);
            }
        };
    }
}
