// Stand-in for Firebase transport's LogEventDropped: the reasons a dropped event is counted under.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        INVALID_PAYLOD
    }
}
