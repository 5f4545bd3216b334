package taskdesc;

import android.app.ActivityManager;

/**
 * Helper class for creating {@code ActivityManager.TaskDescription} objects.
 */
public final class TaskDescriptions {

  public static ActivityManager.TaskDescription newTaskDescription(int base, String settingsName) {
    // base becomes the primary colour; icon resource 0 means no icon.
    return new ActivityManager.TaskDescription(settingsName, /* icon= */ 0, base);
  }
}
