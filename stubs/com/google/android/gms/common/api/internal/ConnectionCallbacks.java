// Stand-in for Play services' ConnectionCallbacks: told when a client has connected to its service.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle hint);
}
