// Stand-in for Cronet's QuicOptions: the QUIC protocol settings, by option name.
package org.chromium.net;

import java.util.Map;

public final class QuicOptions {
    public final Map<String, Object> settings;

    public QuicOptions(Map<String, Object> settings) {
        this.settings = settings;
    }
}
