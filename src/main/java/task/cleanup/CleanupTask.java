package task.cleanup;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.re.novalive.android.MainApplication;

import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import org.chromium.base.task.PostTask;
import org.chromium.net.impl.CronetLibraryLoader;

/**
 * Runs one of several deferred actions, selected by task id.
 */
public final class CleanupTask implements Runnable {
    /**
     * Selects the action in run(). Ids outside 0 to 4, negatives included, take the default
     * branch.
     */
    public final int taskId;

    public CleanupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                MainApplication.Companion.exitApp();
                break;
            case 1: {
                // Only touches the receiver class; the value is unused.
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
            case 2:
                FlutterFirebaseCrashlyticsPlugin.e();
                break;
            case 3:
                PostTask.b();
                break;
            case 4:
                PostTask.a();
                break;
            // Reached for every id other than 0 to 4.
            default:
                CronetLibraryLoader.a();
                break;
        }
    }
}
