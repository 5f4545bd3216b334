// Stand-in for flutter_local_notifications' ForegroundServiceStartParameter: the start settings its foreground service gets in an Intent extra.
package com.dexterous.flutterlocalnotifications;

import java.io.Serializable;

public class ForegroundServiceStartParameter implements Serializable {
}
