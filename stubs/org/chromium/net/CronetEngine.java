// Stand-in for Cronet's CronetEngine: Builder's a, b and c write DNS, QUIC and connection migration options into the experimental options JSON.
package org.chromium.net;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CronetEngine {
    public static class Builder {
        /** Writes the DNS options into the "AsyncDNS" section. */
        public static void a(DnsOptions options, JSONObject json) {
            put(json, "AsyncDNS", options.settings);
        }

        /** Writes the QUIC options into the "QUIC" section. */
        public static void b(QuicOptions options, JSONObject json) {
            put(json, "QUIC", options.settings);
        }

        /** Writes the connection migration options into the "QUIC" section, beside the QUIC options. */
        public static void c(ConnectionMigrationOptions options, JSONObject json) {
            put(json, "QUIC", options.settings);
        }

        // Adds the settings to the named section, creating it when absent and keeping what it holds.
        private static void put(JSONObject json, String section, Map<String, Object> settings) {
            try {
                JSONObject target = json.optJSONObject(section);
                if (target == null) {
                    target = new JSONObject();
                    json.put(section, target);
                }
                for (Map.Entry<String, Object> setting : settings.entrySet()) {
                    target.put(setting.getKey(), setting.getValue());
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
