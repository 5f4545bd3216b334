/*
 * Tests the default plugin through its method channel from a simulated Dart side, with Robolectric
 * shadows providing installed apps, providers, permissions and services. Helpers install an app
 * whose activity handles an action, register documents providers by authority, and drive pickMusic
 * through the picker's activity result, using request code 274. The tests cover music picking from
 * file, media and document URIs, the keep-alive notification service, review and getAaid lookups,
 * native calls, device facts, badge and channel setup, APK installs, and sharing to other apps.
 */
package com.ralledor.plugin.default_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import com.re.novalive.android.DartSide;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.HashMap;
import java.util.List;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import support.RecordingProvider;

@RunWith(RobolectricTestRunner.class)
public class DefaultPluginTest {
    private static final String CHANNEL = "default_plugin_method_channel";
    private Application app;
    private ShadowPackageManager packages;
    private DartSide dart;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        packages = shadowOf(app.getPackageManager());
        dart = DartSide.start();
    }

    private DartSide.Reply call(String method, Object arguments) {
        return dart.call(CHANNEL, method, arguments);
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** An installed app whose activity handles the action (with the categories) for any type. */
    private void install(String packageName, String action, String... categories) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // The any-type data filter plus the default category let implicit activity starts with any
        // MIME type resolve to this component.
        filter.addDataType("*/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String category : categories) {
            filter.addCategory(category);
        }
        packages.addIntentFilterForActivity(component, filter);
    }

    private void documentsProvider(String authority) {
        // The component's package is com.android. plus the authority; only the authority and the
        // documents-provider interface filter are set on it.
        ComponentName component = new ComponentName("com.android." + authority, "Provider");
        ProviderInfo info = packages.addProviderIfNotPresent(component);
        info.authority = authority;
        packages.addOrUpdateProvider(info);
        packages.addIntentFilterForProvider(component, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /** pickMusic answered after the picker returns data (null: no data) with the result code. */
    private DartSide.Reply pick(int resultCode, String uri) {
        // send returns the reply before it is answered, because the plugin answers only after the
        // picker's activity result arrives.
        DartSide.Reply reply = dart.send(CHANNEL, "pickMusic", null);
        dart.idle();
        assertEquals(Intent.ACTION_GET_CONTENT, dart.nextStartedActivity().getAction());
        // The result goes back with request code 274; a null uri sends no intent at all.
        dart.activityResult(274, resultCode, uri == null ? null : new Intent().setData(Uri.parse(uri)));
        // Waits up to five seconds for the reply; false means the plugin never answered.
        assertTrue(dart.await(reply, 5000));
        return reply;
    }

    private Object pickedPath(String uri) {
        return ((Map<?, ?>) pick(Activity.RESULT_OK, uri).value).get("filePath");
    }

    @Test
    public void pickMusicAsksForStorageThenAnswersThePathOfEachKindOfUri() throws Exception {
        install("com.android.documentsui", Intent.ACTION_GET_CONTENT, Intent.CATEGORY_OPENABLE);
        DartSide.Reply first = dart.send(CHANNEL, "pickMusic", null);
        dart.idle();
        // With no storage permission granted, the first pick asks for it with request code 99999
        // before opening the picker.
        assertEquals(99999, shadowOf(dart.activity).getLastRequestedPermission().requestCode);
        dart.permissionResult(99999, true);
        // After the grant, the picker is started for audio types.
        assertEquals("audio/*", dart.nextStartedActivity().getType());
        dart.activityResult(274, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Music/a.mp3")));
        assertTrue(dart.await(first, 5000));
        // A file uri answers its path, with the last segment as the file name.
        assertEquals("{fileName=a.mp3, filePath=/sdcard/Music/a.mp3}", String.valueOf(first.value));

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "song.mp3");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        // Inserting a row yields a media content uri whose _data column the plugin is expected to
        // return as the path.
        Uri row = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        String data = queryData(row);
        assertNotNull(data);
        assertEquals(data, pickedPath(row.toString()));
        for (String authority : new String[] {"com.android.externalstorage.documents",
                "com.android.providers.downloads.documents", "com.android.providers.media.documents"}) {
            documentsProvider(authority);
        }
        // The media documents id is audio: followed by the row id, so it resolves to the same
        // row's data.
        assertEquals(data, pickedPath("content://com.android.providers.media.documents/document/audio%3A"
                + row.getLastPathSegment()));
        // A primary: id resolves under the external storage directory.
        assertEquals(Environment.getExternalStorageDirectory() + "/Music/b.mp3",
                pickedPath("content://com.android.externalstorage.documents/document/primary%3AMusic%2Fb.mp3"));
        // A raw: id carries the path itself.
        assertEquals("/sdcard/Download/c.mp3",
                pickedPath("content://com.android.providers.downloads.documents/document/raw%3A%2Fsdcard%2FDownload%2Fc.mp3"));
        // An msf: id is expected to be looked up through the provider registered as downloads,
        // which answers with the cursor set here.
        RecordingProvider downloads = RecordingProvider.register("downloads");
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        cursor.addRow(new Object[] {"/sdcard/Download/d.mp3"});
        downloads.cursor = cursor;
        assertEquals("/sdcard/Download/d.mp3",
                pickedPath("content://com.android.providers.downloads.documents/document/msf%3A7"));
    }

    private String queryData(Uri uri) {
        try (android.database.Cursor cursor = app.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
            // Returns null when the query finds no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void pickMusicErrorsAndCancel() throws Exception {
        // The permission is granted up front, so each pick goes straight to the picker.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        DartSide.Reply noPicker = call("pickMusic", null);
        // When no app handles the picker intent, the plugin answers an error at once.
        assertEquals("Can't handle the provided file type.", noPicker.message);
        install("com.android.documentsui", Intent.ACTION_GET_CONTENT, Intent.CATEGORY_OPENABLE);
        // A canceled pick is answered as success with a null value, not as an error.
        assertEquals("success", pick(Activity.RESULT_CANCELED, null).kind);
        assertNull(pick(Activity.RESULT_CANCELED, null).value);
        // A result code other than OK or canceled, or OK with no data, is answered as an unknown
        // activity error.
        assertEquals("Unknown activity error, please fill an issue.", pick(5, "file:///a.mp3").message);
        assertEquals("Unknown activity error, please fill an issue.", pick(Activity.RESULT_OK, null).message);
        documentsProvider("com.android.externalstorage.documents");
        // A document id on a volume other than primary cannot be turned into a path.
        assertEquals("Failed to retrieve path.",
                pick(Activity.RESULT_OK, "content://com.android.externalstorage.documents/document/1A2B%3Aa.mp3").message);
    }

    @Test
    public void liveNotificationCarriesTheOwnerAndStopsOnCancelAndExit() {
        call("showLiveNotification", args("ownerName", "Ann"));
        // Without the notification permission, no service is started.
        assertNull("notifications not allowed", shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The owner name is sent padded with spaces; the title checked below holds it trimmed.
        call("showLiveNotification", args("ownerName", " Ann "));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());
        // The service is created and given a start command here so that its foreground
        // notification can be read.
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class, started).create()
                .startCommand(0, 1).get();
        dart.idle();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The title is room_owner_desc formatted with the trimmed name, posted on
        // keep_alive_channel, a channel that must also exist in the notification manager.
        assertEquals(app.getString(R.string.room_owner_desc, "Ann"), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("keep_alive_channel", shown.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("keep_alive_channel"));

        // Cancel stops the service without broadcasting, while exit both stops it and broadcasts
        // the exit action.
        call("cancelOngoingNotification", null);
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        call("exitApplication", null);
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals("imbb.exit.app.action", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void requestReviewNeedsThePlayStoreAndOpensItsFlow() throws Exception {
        // With no app installed under the store package, the review request fails.
        assertEquals("In-App Review API unavailable", call("requestReview", null).message);
        install("com.android.vending", Intent.ACTION_VIEW);
        // Once that package handles VIEW, the plugin answers success and opens a details page for
        // this app's package in it.
        assertEquals("success", call("requestReview", null).kind);
        Intent flow = dart.nextStartedActivity();
        assertEquals("com.android.vending", flow.getPackage());
        assertEquals("market://details?id=" + app.getPackageName(), flow.getDataString());
    }

    @Test
    public void getAaidNeedsPlayServicesAndKeepsTheId() throws Exception {
        // Without the services package, the answer is an empty string.
        assertEquals("", call("getAaid", null).value);
        install("com.google.android.gms", Intent.ACTION_VIEW);
        String aaid = (String) call("getAaid", null).value;
        assertEquals(36, aaid.length());
        // The second call must return the same id, so the plugin keeps it after the first lookup.
        assertEquals(aaid, call("getAaid", null).value);
    }

    @Test
    public void nativeCallsAndUnknownMethods() {
        // hFunc is expected to answer a fixed 64-character lowercase hex string for this input.
        assertEquals("2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824",
                call("hFunc", Collections.singletonMap("text", "hello")).value);
        // decrypt on this input is expected to error; isInstalled reports false for an absent
        // package, and an unknown method is answered as not implemented.
        assertEquals("error", call("decrypt", Collections.singletonMap("text", "abc")).kind);
        assertEquals(false, call("isInstalled", Collections.singletonMap("packageName", "com.nope")).value);
        assertEquals("notImplemented", call("noSuchMethod", null).kind);
    }

    @Test
    public void configChangeLetsGoOfTheOldActivity() {
        ((DefaultPlugin) dart.engine.get(DefaultPlugin.class)).onDetachedFromActivityForConfigChanges();
        // Detaching for a configuration change must clear the static activity reference.
        assertNull(DefaultPlugin.getActivity());
    }

    @Test
    public void deviceFactsReportTheBuildIdsAddressAndFolder() throws Exception {
        Map<?, ?> info = (Map<?, ?>) call("getEmulatorInfo", null).value;
        assertEquals(Build.MODEL, info.get("model"));
        assertEquals(false, info.get("isEmulator"));
        Map<?, ?> config = (Map<?, ?>) call("getBuildConfig", null).value;
        assertEquals(app.getPackageName(), config.get("APPLICATION_ID"));
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, config.get("VERSION_NAME"));
        // The first non-loopback IPv6 address with a scope, 6 or 8 groups and no "fe" or "fc" in the first.
        String fresh = NetworkInterface.networkInterfaces().flatMap(NetworkInterface::inetAddresses)
                .filter(a -> a instanceof Inet6Address && !a.isLoopbackAddress()).map(InetAddress::getHostAddress)
                .filter(a -> a.matches("(?![^:]*f[ec])[^:%]+(:[^:%]+){5}((:[^:%]+){2})?%.+"))
                .map(a -> a.split("%")[0]).findFirst().orElse("0.0.0.0");
        // The expected value is computed from the host's own interfaces, with the scope suffix
        // after % dropped, so it varies with the machine running the test.
        assertEquals(fresh, call("getIPv6", null).value);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The device id is whatever the secure settings hold for ANDROID_ID.
        assertEquals("a1b2c3", call("getDeviceId", null).value);
        assertEquals(app.getExternalFilesDir(null).getPath(), call("getExternalFilesDir", null).value);
    }

    @Test
    public void setBadgeNumberBroadcastsTheCount() {
        call("setBadgeNumber", args("number", 7));
        Intent badge = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(7, badge.getIntExtra("badge_count", 0));
        // The broadcast names the launcher activity class alongside the count.
        assertEquals("com.re.novalive.android.MainActivity", badge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void createAndroidNotificationChannelsMakesTheFiveChannels() {
        call("createAndroidNotificationChannels", null);
        // Exactly five channels must exist after one call.
        assertEquals(5, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
    }

    @Test
    public void installApkHandsTheFileToTheInstaller() {
        // A file under external storage can be handed over through the file provider, and a path
        // outside it is answered with an error.
        String path = new File(Environment.getExternalStorageDirectory(), "Download/app.apk").getPath();
        assertEquals("success", call("installApk", path).kind);
        Intent install = dart.nextStartedActivity();
        // The content uri maps the storage root to external, and the intent grants read access to
        // the installer.
        assertEquals("content://com.re.novalive.android.fileprovider/external/Download/app.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("error", call("installApk", "/elsewhere/app.apk").kind);
    }

    @Test
    public void shareCallsStartTheTargetAppOnlyWhenInstalled() throws Exception {
        Map<String, Object> text = args("content", "hi", "url", "u", "title", "T");
        // Share calls answer false without starting anything when the target package is not
        // installed.
        assertEquals(false, call("shareToLine", text).value);
        install("com.whatsapp", Intent.ACTION_SEND);
        assertEquals(true, call("shareToWhatsApp", text).value);
        // The text is composed as #title#content, then a space and the url.
        assertEquals("#T#hi u", dart.nextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(true, call("shareToSys", text).value);
        Intent chooser = dart.nextStartedActivity();
        // The system share wraps the text in a chooser, and there the title, content and url are
        // joined with no separators.
        assertEquals("Thiu", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(true, call("shareTextToEmail", args("content", "<b>hi</b>", "subject", "S",
                "address", List.of("a@b.c"))).value);
        assertEquals("a@b.c", dart.nextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // An empty address list is answered with false.
        assertEquals(false, call("shareTextToEmail", args("content", "hi", "address", List.of())).value);

        // Reads the launcher icon by a relative path, so the test must run with the module
        // directory as its working directory.
        byte[] png = java.nio.file.Files.readAllBytes(new File("src/main/res/mipmap-mdpi/ic_launcher.png").toPath());
        assertEquals(false, call("shareToIns", args("imgData", png)).value);
        install("com.instagram.android", Intent.ACTION_SEND);
        assertEquals(true, call("shareToIns", args("imgData", png)).value);
        Uri stream = dart.nextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.re.novalive.android.fileprovider", stream.getAuthority());
        // The shared file sits in the cache dir; the provider path begins with /cache/, which is
        // stripped to find the file.
        File saved = new File(app.getCacheDir(), stream.getPath().substring("/cache/".length()));
        // The first byte must be 0x89, the first byte of the PNG signature, so the saved file
        // starts with the image data.
        assertEquals(0x89, java.nio.file.Files.readAllBytes(saved.toPath())[0] & 0xFF);
    }
}
