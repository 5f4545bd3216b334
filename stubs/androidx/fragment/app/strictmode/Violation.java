// Stand-in for androidx.fragment's strict-mode Violation: a breach of a fragment strict-mode rule.
package androidx.fragment.app.strictmode;

public abstract class Violation extends RuntimeException {

    protected Violation(String message) {
        super(message);
    }
}
