// Stand-in for Firebase Sessions' SessionEvent: a session event and its type (a).
package com.google.firebase.sessions;

public final class SessionEvent {
    public final EventType a;

    public SessionEvent(EventType eventType) {
        this.a = eventType;
    }

    public enum EventType {
        SESSION_START
    }
}
