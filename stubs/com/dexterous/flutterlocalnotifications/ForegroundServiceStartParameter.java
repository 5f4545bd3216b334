// Stand-in for flutter_local_notifications' ForegroundServiceStartParameter: the start settings its foreground service gets in an Intent extra.
package com.dexterous.flutterlocalnotifications;

import java.io.Serializable;
import java.util.ArrayList;

public class ForegroundServiceStartParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The Service.START_* mode the service answers onStartCommand with. */
    public final int startMode;
    /** The ServiceInfo.FOREGROUND_SERVICE_TYPE_* values it starts in the foreground with. */
    public final ArrayList<Integer> foregroundServiceTypes;

    public ForegroundServiceStartParameter(int startMode, ArrayList<Integer> foregroundServiceTypes) {
        this.startMode = startMode;
        this.foregroundServiceTypes = foregroundServiceTypes;
    }
}
