// Stand-in for Play services' OnConnectionFailedListener: told when a client could not connect to its service.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
