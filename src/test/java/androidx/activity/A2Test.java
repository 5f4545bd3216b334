package androidx.activity;

import static org.junit.Assert.*;

import android.app.ActivityOptions;
import android.window.BackEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A2Test {
    @Test
    public void backEventHoldsTouchProgressAndEdge() {
        BackEvent event = a_2.q(10f, 20f, 0.5f, BackEvent.EDGE_RIGHT);
        assertEquals(10f, event.getTouchX(), 0f);
        assertEquals(20f, event.getTouchY(), 0f);
        assertEquals(0.5f, event.getProgress(), 0f);
        assertEquals(BackEvent.EDGE_RIGHT, event.getSwipeEdge());
    }

    @Test
    public void backgroundStartModeIsSetOnTheOptions() {
        ActivityOptions options = ActivityOptions.makeBasic();
        a_2.x(options, ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        assertEquals(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED,
                options.getPendingIntentBackgroundActivityStartMode());
    }
}
