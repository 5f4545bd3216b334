// Stand-in for Firebase Sessions' SessionConfigsSerializer: its default configs (b), with no setting overridden.
package com.google.firebase.sessions.settings;

import java.util.Collections;
import java.util.Map;

public final class SessionConfigsSerializer {
    public static final Map<String, Object> b = Collections.emptyMap();

    private SessionConfigsSerializer() {
    }
}
