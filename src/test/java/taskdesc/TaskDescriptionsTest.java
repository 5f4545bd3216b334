/*
 * Checks under Robolectric that TaskDescriptions.newTaskDescription puts its colour and label into
 * the platform TaskDescription, which are read back through getPrimaryColor and getLabel.
 */
package taskdesc;

import static org.junit.Assert.*;

import android.app.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskDescriptionsTest {
    @Test
    public void descriptionHasTheLabelAndPrimaryColour() {
        ActivityManager.TaskDescription description = TaskDescriptions.newTaskDescription(0xFF123456, "Settings");
        assertEquals("Settings", description.getLabel());
        assertEquals(0xFF123456, description.getPrimaryColor());
    }
}
