// Stand-in for Firebase Sessions' SessionData: the stored session details, with its Kotlin-style Companion.
package com.google.firebase.sessions;

public final class SessionData {
    public static final Companion Companion = new Companion();

    public final Object sessionDetails;

    public SessionData(Object sessionDetails) {
        this.sessionDetails = sessionDetails;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
