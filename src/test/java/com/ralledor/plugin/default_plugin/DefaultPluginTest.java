package com.ralledor.plugin.default_plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.re.novalive.android.DartSide;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DefaultPluginTest {
    private static final String CH = "default_plugin_method_channel";
    private Application app;
    private DartSide dart;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // lifecycle-process starts following activities at app start, before the first activity.
        androidx.lifecycle.ProcessLifecycleOwner.get();
        dart = DartSide.start();
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(300000000L);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.enabled = true;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        try {
            send.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        send.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, send);
    }

    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void deviceFactsAndTheNativeCalls() {
        assertTrue(((String) dart.call(CH, "getPlatformVersion", null).value).startsWith("Android "));
        assertEquals("2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824",
                dart.call(CH, "hFunc", args("text", "hello")).value);
        assertEquals("error", dart.call(CH, "decrypt", args("text", "abc")).kind);
        assertEquals(false, dart.call(CH, "isInstalled", args("packageName", "com.whatsapp")).value);
        install("com.whatsapp");
        assertEquals(true, dart.call(CH, "isInstalled", args("packageName", "com.whatsapp")).value);
        Map<?, ?> emulator = (Map<?, ?>) dart.call(CH, "getEmulatorInfo", null).value;
        assertTrue(emulator.containsKey("isEmulator"));
        assertEquals("notImplemented", dart.call(CH, "noSuchMethod", null).kind);
    }

    @Test
    public void shareCallsSendTextOnlyToAnInstalledApp() {
        Map<String, Object> share = args("content", "hi", "url", "http://x", "title", "T");
        assertEquals(false, dart.call(CH, "shareToWhatsApp", share).value);
        install("com.whatsapp");
        assertEquals(true, dart.call(CH, "shareToWhatsApp", share).value);
        Intent sent = dart.nextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("#T#hi http://x", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aaidAndReviewAnswerFromTheInstalledPlayApps() {
        assertEquals("", dart.call(CH, "getAaid", null).value);
        assertEquals("error", dart.call(CH, "requestReview", null).kind);
        install("com.google.android.gms");
        install("com.android.vending");
        String aaid = (String) dart.call(CH, "getAaid", null).value;
        assertEquals(36, aaid.length());
        assertEquals(aaid, dart.call(CH, "getAaid", null).value);
        assertEquals("success", dart.call(CH, "requestReview", null).kind);
    }

    @Test
    public void liveNotificationRunsTheKeepAliveServiceUntilCancelledOrExit() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals("success", dart.call(CH, "showLiveNotification", args("ownerName", " Ann ")).kind);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());
        KeepAliveService service = org.robolectric.Robolectric.buildService(KeepAliveService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("keep_alive_channel", notification.getChannelId());
        assertTrue(shadowOf(notification).getContentText().toString().contains("Ann")
                || shadowOf(notification).getContentTitle().toString().contains("Ann"));

        dart.call(CH, "cancelOngoingNotification", null);
        assertEquals(KeepAliveService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        dart.call(CH, "exitApplication", null);
        assertEquals("imbb.exit.app.action", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void badgeAndChannels() {
        dart.call(CH, "setBadgeNumber", args("number", 5));
        Intent badge = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(5, badge.getIntExtra("badge_count", -1));
        assertEquals("error", dart.call(CH, "setBadgeNumber", args()).kind);
        dart.call(CH, "createAndroidNotificationChannels", null);
        assertEquals(5, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
    }

    @Test
    public void pickMusicAsksThenAnswersThePickedPathOrCancel() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName picker = new ComponentName("com.picker", "com.picker.Pick");
        pm.addActivityIfNotPresent(picker);
        IntentFilter pick = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addDataType("audio/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(picker, pick);
        DartSide.Reply reply = dart.send(CH, "pickMusic", null);
        dart.idle();
        dart.permissionResult(99999, true);
        assertEquals(Intent.ACTION_GET_CONTENT, dart.nextStartedActivity().getAction());
        dart.activityResult(274, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Music/a.mp3")));
        assertTrue(dart.await(reply, 10_000));
        assertEquals("/sdcard/Music/a.mp3", ((Map<?, ?>) reply.value).get("filePath"));

        DartSide.Reply cancelled = dart.send(CH, "pickMusic", null);
        dart.idle();
        dart.activityResult(274, Activity.RESULT_CANCELED, null);
        assertTrue(dart.await(cancelled, 10_000));
        assertEquals("success", cancelled.kind);
        assertNull(cancelled.value);

        DartSide.Reply failed = dart.send(CH, "pickMusic", null);
        dart.idle();
        dart.activityResult(274, 5, null);
        assertTrue(dart.await(failed, 10_000));
        assertEquals("DefaultPlugin", failed.code);
    }
}
