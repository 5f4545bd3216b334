// Stand-in for Firebase Sessions' SessionEvents: the encoder (b) that writes a session event as JSON.
package com.google.firebase.sessions;

import org.json.JSONObject;

public final class SessionEvents {
    public static final Encoder b = new Encoder();

    private SessionEvents() {
    }

    public static final class Encoder {
        /** The session event as a JSON object naming its type. */
        public String encode(Object value) {
            SessionEvent event = (SessionEvent) value;
            return "{\"event_type\":" + JSONObject.quote(event.a.name()) + "}";
        }
    }
}
