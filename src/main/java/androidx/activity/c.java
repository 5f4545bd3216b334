/*
 * Runnable that defers one of two static ComponentActivity calls on a stored activity; kind 0
 * selects k, and every other value selects h.
 */
package androidx.activity;

public final class c implements Runnable {
    public final int a;
    public final ComponentActivity b;

    public c(ComponentActivity activity, int kind) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: ComponentActivity.k(b);
                return;
            default: ComponentActivity.h(b);
        }
    }
}
