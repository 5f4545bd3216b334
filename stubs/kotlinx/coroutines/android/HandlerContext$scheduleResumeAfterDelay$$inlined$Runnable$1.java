// Stand-in for kotlinx-coroutines-android's delayed-resume runnable: posted to a Handler, it resumes its continuation.
package kotlinx.coroutines.android;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1 implements Runnable {
    private final Continuation<? super Unit> continuation;

    public HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1(Continuation<? super Unit> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.resumeWith(Unit.INSTANCE);
    }
}
