// Stand-in for androidx.activity's ActivityResultContract: turns an input into an Intent and an activity result into an output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {

    /** The Intent that asks for a result for input. */
    public abstract Intent createIntent(Context context, I input);

    /** The output for a finished activity's result code and data. */
    public abstract O parseResult(int resultCode, Intent intent);

    /** A result known without starting anything, or null (the default) when an activity must run. */
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return null;
    }

    /** An output that is ready at once. */
    public static final class SynchronousResult<T> {
        private final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }
}
