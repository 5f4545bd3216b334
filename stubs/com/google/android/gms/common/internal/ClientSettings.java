// Stand-in for Play services' ClientSettings: the account and scope settings a client is built with (none here).
package com.google.android.gms.common.internal;

public final class ClientSettings {
    public ClientSettings() {
    }
}
