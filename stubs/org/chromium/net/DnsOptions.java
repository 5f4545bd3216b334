// Stand-in for Cronet's DnsOptions: the host resolver settings, by option name.
package org.chromium.net;

import java.util.Map;

public final class DnsOptions {
    public final Map<String, Object> settings;

    public DnsOptions(Map<String, Object> settings) {
        this.settings = settings;
    }
}
