/*
 * Checks through a started Flutter engine that the app registers the tracker plugin and answers
 * its calls, and that the default channel's methods report what started the activity, apply the
 * bottom system-bar inset as padding and exit the app.
 */
package com.re.novalive.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.view.WindowInsets;

import com.jalravia.flutter.FlutterTrackerPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startAddsTheTrackerWhichAnswersThroughTheEngine() {
        DartSide dart = DartSide.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(dart.engine.getPlugins().has(FlutterTrackerPlugin.class));
        // A known method answers success with a string, and an unknown one answers notImplemented.
        assertEquals("success \"3.0.0.1\"", dart.call("dev.tracker/method", "sdkVersion", null).toString());
        assertEquals("notImplemented", dart.call("dev.tracker/method", "nothing", null).toString());
    }

    @Test
    public void activityTellsWhatStartedItKeepsAboveTheNavigationBarAndExits() {
        DartSide dart = DartSide.start();
        String channel = "default_plugin_method_channel";
        // Robolectric starts an activity as if the package "referrer" had started it.
        assertEquals("success \"referrer\"", dart.call(channel, "getApplicationStartFrom", null).toString());
        // A new intent with a referrer URI changes the answer to that URI's host.
        dart.controller.newIntent(new Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.android.launcher3")));
        assertEquals("success \"com.android.launcher3\"", dart.call(channel, "getApplicationStartFrom", null).toString());
        View content = dart.activity.findViewById(android.R.id.content);
        // A 48 px bottom system-bar inset has to come back as 48 px of bottom padding on the
        // content view.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 0, 0, 48)).build());
        assertEquals(48, content.getPaddingBottom());
        // Exiting both finishes the activity and kills the process.
        assertEquals("success null", dart.call(channel, "exitApplication", null).toString());
        assertTrue(dart.activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
