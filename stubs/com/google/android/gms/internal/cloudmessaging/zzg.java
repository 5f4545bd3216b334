// Stand-in for Play services Cloud Messaging's IRegisterCallback interface: the binder a register call is answered through.
package com.google.android.gms.internal.cloudmessaging;

import android.os.IInterface;

public interface zzg extends IInterface {
}
