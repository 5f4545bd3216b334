// Stand-in for androidx.activity's ActivityResultRegistry: request codes with their contracts and callbacks, and result dispatch to them.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE = 0x10000;

    private final Map<Integer, Registration<?>> registrations = new HashMap<>();

    /** A fresh random request code, at or above 0x10000 so it never meets the app's own codes. */
    public static Object a() {
        return INITIAL_REQUEST_CODE
                + ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE + 1);
    }

    /** Starts whatever gives the result of contract for input; the result comes back through dispatchResult. */
    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    /** Registers the contract and callback that receive results for requestCode. */
    public final <I, O> void register(
            int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        registrations.put(requestCode, new Registration<>(contract, callback));
    }

    public final void unregister(int requestCode) {
        registrations.remove(requestCode);
    }

    /** Parses an activity's result with the contract registered for requestCode and hands it on; false when none is. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.deliver(registration.contract.parseResult(resultCode, data));
        return true;
    }

    /** Hands a ready output to the callback registered for requestCode; false when none is. */
    public final boolean dispatchResult(int requestCode, Object result) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.deliver(result);
        return true;
    }

    private static final class Registration<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        Registration(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        void deliver(Object result) {
            callback.onActivityResult((O) result);
        }
    }
}
