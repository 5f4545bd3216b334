// Stand-in for Firebase transport's AlarmManagerSchedulerBroadcastReceiver: only its static int a is read.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
