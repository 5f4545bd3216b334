// Stand-in for Cronet's ConnectionMigrationOptions: the connection migration settings, by option name.
package org.chromium.net;

import java.util.Map;

public final class ConnectionMigrationOptions {
    public final Map<String, Object> settings;

    public ConnectionMigrationOptions(Map<String, Object> settings) {
        this.settings = settings;
    }
}
