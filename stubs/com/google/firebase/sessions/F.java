// Stand-in for Firebase Sessions' F: holder of a_2, a no-argument function that runs the body it captured.
package com.google.firebase.sessions;

import java.util.function.Supplier;

public final class F {
    private F() {
    }

    public static final class a_2 {
        private final Supplier<?> body;

        public a_2(Supplier<?> body) {
            this.body = body;
        }

        public Object invoke() {
            return body.get();
        }
    }
}
