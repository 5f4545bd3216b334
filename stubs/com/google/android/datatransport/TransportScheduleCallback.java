// Stand-in for Firebase transport's TransportScheduleCallback: told whether an event was queued (null) or why not.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
