/*
 * Adapts the static ComponentActivity.f to LifecycleEventObserver: each state change is forwarded
 * with the dispatcher and activity captured at construction, in the order dispatcher, activity,
 * owner, event.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class e_2 implements LifecycleEventObserver {
    public final OnBackPressedDispatcher a;
    public final ComponentActivity b;

    public e_2(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
        this.a = dispatcher;
        this.b = activity;
    }

    @Override
    public final void onStateChanged(
            LifecycleOwner lifecycleOwner,
            Lifecycle.Event event) {
        ComponentActivity.f(a, b, lifecycleOwner, event);
    }
}
