/*
 * Exposes Android device, sharing, file and app-control operations to Flutter code over one method
 * channel, dispatching each call by name in onMethodCall. The plugin keeps its engine context, the
 * current activity and a static instance reference, and the static helpers getActivity,
 * launchAudioPicker and deliverResult read through that reference rather than a receiver. Picking
 * an audio file takes several steps: the call's Result is parked in pendingResult, a storage
 * permission request may run first, then a document picker opens, and onActivityResult resolves
 * the chosen URI to a file path on a worker thread before handing it back on the UI thread. Most
 * cases answer at once, and a few reply later from a callback.
 */
package com.ralledor.plugin.default_plugin;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.exoplayer2.analytics.a_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;
import com.google.android.play.core.review.zzi;
import com.ralledor.plugin.default_plugin.badge.BadgeNumberManager;
import com.ralledor.plugin.default_plugin.utils.ApkUtils;
import com.ralledor.plugin.default_plugin.utils.EmulatorCheckCallback;
import com.ralledor.plugin.default_plugin.utils.EmulatorCheckUtil;
import com.ralledor.plugin.default_plugin.utils.FileUtils;
import com.ralledor.plugin.default_plugin.utils.GAdsPrefetchTask;
import com.ralledor.plugin.default_plugin.utils.GetIPv6Address;
import com.ralledor.plugin.default_plugin.utils.ImageUtils;
import com.ralledor.plugin.default_plugin.utils.NotificationUtil;
import com.ralledor.plugin.default_plugin.utils.NotificationUtils;
import com.ralledor.plugin.default_plugin.utils.SecurityCheckUtil;
import com.ralledor.safety.NdkTools;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Registered as the channel handler and, once an activity is attached, as a permission-result and
 * activity-result listener; those two listeners continue the audio-picking flow that onMethodCall
 * starts.
 */
public class DefaultPlugin
        implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, PluginRegistry.RequestPermissionsResultListener, PluginRegistry.ActivityResultListener {

    /**
     * Created in onAttachedToEngine and cleared in onDetachedFromEngine, so it is null while no
     * engine is attached.
     */
    public MethodChannel channel;
    /**
     * Application context from the engine binding; showLiveNotification and the stop/exit cases
     * fall back to it when no activity is attached.
     */
    public Context appContext;
    /**
     * Plugin most recently attached to an engine; the static helpers reach the activity and
     * pendingResult through it, so it is null before attachment and after detachment.
     */
    public static DefaultPlugin instance;
    /**
     * Static, so it is shared across instances; onDetachedFromActivity uses it to unregister the
     * listeners and then nulls it.
     */
    public static ActivityPluginBinding activityBinding;
    /**
     * Request code for the storage permission request made by pickMusic;
     * onRequestPermissionsResult matches it to resume the picker.
     */
    private static final int MUSIC_REQ_RESULT_CODE = 99999;
    /**
     * onRequestPermissionsResult claims results carrying this code by returning true.
     */
    private static final int RUNTIME_PERM_REQ_RESULT_CODE = 99998;

    /**
     * Result of an in-flight pickMusic call, kept until the picker flow answers it; a second
     * pickMusic before the first finishes overwrites it.
     */
    public MethodChannel.Result pendingResult;
    public Activity activity;
    /**
     * Advertising id cache filled by the first successful getAaid callback; later getAaid calls
     * answer from it without asking Play services again.
     */
    public String aaid;
    /**
     * Built in onAttachedToActivity, so getAaid depends on an activity having been attached first.
     */
    public GAdsPrefetchTask prefetchTask;

    @Override
    public final void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        appContext = flutterPluginBinding.getApplicationContext();
        // The name must match the channel used on the Dart side; calls sent under any other name
        // never reach this handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "default_plugin_method_channel");
        channel.setMethodCallHandler(this);
        // Asks GetIPv6Address to refresh its stored address at attach time; getIPv6 later reads
        // GetIPv6Address.ipv6Address.
        GetIPv6Address.refreshIPv6Address();
        // Set last, after the handler is in place, so the static helpers see this plugin only once
        // it can receive calls.
        instance = this;
    }

    @Override
    public final void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // The handler is unhooked before the channel is dropped so no further calls reach a
        // detached plugin.
        channel.setMethodCallHandler(null);
        channel = null;
        appContext = null;
        // The activity field is left alone here; onDetachedFromActivity is what clears it.
        instance = null;
    }


    /**
     * Dispatches on call.method and answers the Result in each case, mostly at once; pickMusic,
     * getAaid, getEmulatorInfo and requestReview hand the Result on instead. Cases that
     * dereference the activity field require an attached activity, and unmatched names get
     * notImplemented.
     */
    @Override
    public final void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
        switch (call.method) {
            case "getPlatformVersion":
                result.success("Android " + Build.VERSION.RELEASE);
                break;
            case "pickMusic":
                // Stored on the static instance so that the permission listener, launchAudioPicker
                // and the background result thread all find the same Result.
                instance.pendingResult = result;
                // Check if we have read permission
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    launchAudioPicker();
                } else {
                    ActivityCompat.requestPermissions(
                            getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MUSIC_REQ_RESULT_CODE
                    );
                }
                break;
            case "hFunc":
                // Forwards the "text" argument to the native NdkTools.hFunc and replies with the
                // string it returns.
                String word = call.argument("text");
                String encrypt = NdkTools.hFunc(word);
                result.success(encrypt);
                break;
            case "decrypt":
                // Forwards the "text" argument to NdkTools.decrypt and replies with its returned
                // string.
                String encode = call.argument("text");
                String o = NdkTools.decrypt(encode);
                result.success(o);
                break;
            case "isInstalled":
                String packageName = call.argument("packageName");
                boolean isInstalled = false;
                // A missing or empty name short-circuits to false without querying the package
                // manager.
                if (!TextUtils.isEmpty(packageName)) {
                    try {
                        // Any exception in this lookup, including NameNotFoundException for an
                        // unknown package or a null activity, leaves the answer false;
                        // GET_UNINSTALLED_PACKAGES also matches packages removed with their data
                        // kept.
                        ApplicationInfo packageInfo = activity.getPackageManager()
                                .getApplicationInfo(
                                        packageName,
                                        PackageManager.GET_UNINSTALLED_PACKAGES
                                );
                        if (packageInfo != null) {
                            isInstalled = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
                result.success(isInstalled);
                break;
            case "isRooted":
                // Delegates entirely to the SecurityCheckUtil singleton.
                result.success(SecurityCheckUtil.getInstance().isRooted());
                break;
            case "isUserAMonkey":
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                result.success(ActivityManager.isUserAMonkey());
                break;
            case "getMacAddress":
                // Despite the method name, the reply is the Settings.Secure ANDROID_ID string,
                // with null mapped to an empty string.
                String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                result.success(androidId == null ? "" : androidId);
                break;
            case "getIPv6":
                String ipv6 = GetIPv6Address.ipv6Address;
                if (!ipv6.equals("0.0.0.0")) {
                    ipv6 = GetIPv6Address.fetchIPv6Address();
                }
                result.success(ipv6);
                break;
            case "getWifiIpAddress":
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Turns Wi-Fi on if it is off before reading the connection info.
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                String ip = ((ipAddress & 0xFF) + "." +
                        ((ipAddress >> 8) & 0xFF) + "." +
                        ((ipAddress >> 16) & 0xFF) + "." +
                        (ipAddress >> 24 & 0xFF));
                result.success(ip);
                break;
            case "getCPUAbi":
                String cpuAbi = null;
                // SUPPORTED_ABIS lists the device ABIs in preference order, so the first entry is
                // the primary one; an empty array gives "".
                if (Build.SUPPORTED_ABIS.length > 0) {
                    cpuAbi = Build.SUPPORTED_ABIS[0];
                }
                result.success(cpuAbi == null ? "" : cpuAbi);
                break;
            case "is64Bit":
                // Without an attached activity the answer is 0 rather than an error.
                if (getActivity() == null) {
                    result.success(0);
                    return;
                }
                String argument = call.argument("packageName");
                // A missing or empty "packageName" argument means the host app itself.
                String packageNameToUse = argument == null || argument.isEmpty()
                        ? getActivity().getPackageName()
                        : argument;
                int is64Bit = 0;
                try {
                    ApplicationInfo appInfo = getActivity().getApplicationContext().getPackageManager()
                            .getApplicationInfo(
                                    packageNameToUse,
                                    PackageManager.GET_SHARED_LIBRARY_FILES
                            );
                    if (appInfo != null) {
                        String nativeLibraryDir = appInfo.nativeLibraryDir;
                        // The app counts as 64-bit only when its native library directory ends in
                        // arm64 or x86_64; for example ".../lib/arm64" gives 1, while
                        // ".../lib/arm" or an empty directory gives 0.
                        if (!TextUtils.isEmpty(nativeLibraryDir) &&
                                (nativeLibraryDir.endsWith("arm64") || nativeLibraryDir.endsWith("x86_64"))) {
                            is64Bit = 1;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package is logged and answered with 0.
                    Log.e("defaultPlugin", e.getMessage());
                }
                result.success(is64Bit);
                break;
            case "is64bitCPU":
                String cpuAbi2 = null;
                if (Build.SUPPORTED_ABIS.length > 0) {
                    cpuAbi2 = Build.SUPPORTED_ABIS[0];
                }
                // Only the primary ABI is checked and only for "arm64", so a device whose primary
                // ABI is x86_64 answers false here, although is64Bit accepts x86_64.
                result.success(cpuAbi2 == null ? false : cpuAbi2.contains("arm64"));
                break;
            case "getLocale":
                Locale locale = Locale.getDefault();
                HashMap<String, Object> map = new HashMap<>();
                // These fixed codes are used only when no default locale is returned.
                if (locale == null) {
                    map.put("languageCode", "zh");
                    map.put("countryCode", "CN");
                } else {
                    map.put("languageCode", locale.getLanguage());
                    map.put("countryCode", locale.getCountry());
                }
                result.success(map);
                break;
            case "getExternalFilesDir":
                // The whole argument is the directory type; null asks for the root of the app's
                // external files directory.
                String type = call.arguments();
                File externalDirectory = activity.getExternalFilesDir(type);
                // When the platform returns null, as it does while external storage is
                // unavailable, the path is built by hand under the external storage root; for
                // example type "Music" and package p give <root>/Android/data/p/files/Music,
                // created if absent.
                if (externalDirectory == null) {
                    if (type == null) {
                        externalDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + activity.getPackageName() + "/files");
                    } else {
                        externalDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + activity.getPackageName() + "/files/" + type);
                    }
                    if (!externalDirectory.exists()) {
                        externalDirectory.mkdirs();
                    }
                }
                result.success(externalDirectory.getAbsolutePath());
                break;
            case "backToHome":
                // With true, the whole task moves to the background whether or not this activity
                // is its root; nothing is finished.
                activity.moveTaskToBack(true);
                result.success(null);
                break;
            case "finishActivity":
                // Ends only this activity, not the process.
                activity.finish();
                result.success(null);
                break;
            case "getDeviceId":
                // Without READ_PHONE_STATE the reply is ANDROID_ID as returned, which here may be
                // null.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    result.success(Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                    return;
                }
                Context ctx = activity.getApplicationContext();
                String deviceId = "";
                // From Android 10 on, ANDROID_ID is used even with the permission; earlier
                // versions ask TelephonyManager, and a SecurityException there leaves the reply as
                // "".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                    try {
                        deviceId = manager.getDeviceId();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                result.success(deviceId);
                break;
            case "shareTextToEmail":
                String text2 = call.argument("content");
                String subject = call.argument("subject");
                List<String> addresses = call.argument("address");

                boolean complete2 = false;
                // With no addresses nothing is launched and false is returned.
                if (addresses != null && !addresses.isEmpty()) {
                    try {
                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        // The mailto: selector narrows the matching apps to email handlers, while
                        // the outer ACTION_SEND still carries the extras.
                        intent2.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
                        intent2.putExtra(Intent.EXTRA_EMAIL, addresses.toArray(new String[0]));
                        intent2.putExtra(Intent.EXTRA_SUBJECT, subject);
                        // EXTRA_TEXT gets the HTML rendered to styled text and EXTRA_HTML_TEXT the
                        // raw markup, so a receiving app can use either.
                        intent2.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text2));
                        intent2.putExtra(Intent.EXTRA_HTML_TEXT, text2);
                        intent2.setType("text/plain");
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent2);
                        // True only means startActivity returned; any exception, including no
                        // matching app, gives false.
                        complete2 = true;
                    } catch (Exception e) {
                        complete2 = false;
                    }
                }

                result.success(complete2);
                break;
            case "getMetadata":
                // The whole argument is the meta-data key; it must be non-null since toString is
                // called on it.
                String itemName = call.arguments.toString();
                Context ctxContext = activity.getApplicationContext();
                String metadata = null;
                try {
                    BaseBundle metaData = ctxContext.getPackageManager().getApplicationInfo(ctxContext.getPackageName(),
                            PackageManager.GET_META_DATA).metaData;
                    if (metaData != null) {
                        // String.valueOf turns a missing key into the text "null", so a null reply
                        // only means the bundle was absent or the package lookup failed.
                        metadata = String.valueOf(metaData.get(itemName));
                        Log.i("PackageUtils", "in getMetadata name = " + itemName + ", value = " + metadata);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                result.success(metadata);
                break;
            case "getWalleChannel":
                // Always answers with an empty string.
                result.success("");
                break;
            case "shareToSys":
                String text = call.argument("content");
                String url = call.argument("url");
                String title = call.argument("title");

                boolean complete = true;
                // Parts are joined with no separators, and a missing part appears as "null"; for
                // example title "Hi ", content "see " and url "x" give "Hi see x".
                String message = title + text + url;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Wrapped in a chooser so the user picks the target; any exception turns the
                    // reply into false.
                    activity.startActivity(Intent.createChooser(intent, "Share to"));
                } catch (Exception e) {
                    complete = false;
                }
                result.success(complete);
                break;
            case "shareToIns":
                Object data = call.argument("imgData");

                boolean complete1 = false;
                // Without "imgData" nothing is attempted and false is returned.
                if (data != null) {
                    // The argument is cast straight to a byte array, decoded into a Bitmap and
                    // saved through ImageUtils to get a shareable Uri.
                    byte[] imgBytes = (byte[]) data;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(
                            imgBytes, 0, imgBytes.length);
                    try {
                        Uri uri1 = ImageUtils.saveBitmapToUri(
                                activity,
                                bitmap
                        );

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri1);
                        // Pins the intent to one fixed package; resolveActivity below returns null
                        // when that package cannot handle it, which gives false.
                        intent.setPackage("com.instagram.android");
                        // Reads the activity through the static instance; null means none is
                        // attached and the reply stays false.
                        Activity activity = DefaultPlugin.getActivity();
                        if (activity != null && activity.getPackageManager().resolveActivity(intent, 0) != null) {
                            activity.startActivity(Intent.createChooser(intent, "Share to"));
                            complete1 = true;
                        }
                    } catch (Exception e) {
                        // Any failure while saving or launching gives false.
                        complete1 = false;
                    }
                }

                result.success(complete1);
                break;

            case "shareToMessenger":
                String text1 = call.argument("content");
                String url1 = call.argument("url");
                String title1 = call.argument("title");

                // Title and content are joined directly and a space precedes the url; the reply is
                // whatever ApkUtils.shareTextToPackage returns for this fixed package.
                String message1 = title1 + text1 + " " + url1;
                boolean flag = ApkUtils.shareTextToPackage(activity, "com.facebook.orca", message1);
                if (flag) {
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case "shareToWhatsApp":
                String text3 = call.argument("content");
                String url3 = call.argument("url");
                String title3 = call.argument("title");
                String htag = "";
                if (!TextUtils.isEmpty(title3)) {
                    // A non-empty title is wrapped in hash marks in front of the text; for example
                    // title "Fun", content "Go" and url "u" give "#Fun#Go u", while an empty title
                    // gives "Go u".
                    htag = "#" + title3 + "#";
                }
                String message2 = htag + text3 + " " + url3;
                boolean flag3 = ApkUtils.shareTextToPackage(activity, "com.whatsapp", message2);
                if (flag3) {
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case "shareToZalo":
                String text4 = call.argument("content");
                String url4 = call.argument("url");
                String title4 = call.argument("title");
                // Built the same way as the shareToMessenger text and sent to another fixed
                // package.
                String message4 = title4 + text4 + " " + url4;
                boolean flag4 = ApkUtils.shareTextToPackage(activity, "com.zing.zalo", message4);
                if (flag4) {
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case "shareToLine":
                String text5 = call.argument("content");
                String url5 = call.argument("url");
                String title5 = call.argument("title");
                // Same composition again, sent to a further fixed package.
                String message5 = title5 + text5 + " " + url5;
                boolean flag5 = ApkUtils.shareTextToPackage(activity, "jp.naver.line.android", message5);
                if (flag5) {
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case "android_open_intent": {
                String data1 = call.argument("data");
                String action = call.argument("action");
                String pkg = call.argument("package");
                String backupUrl = call.argument("backupUrl");
                // Stays null unless one of the two candidate intents resolves to an activity;
                // while it is null nothing is launched.
                Intent intent = null;
                try {
                    Intent tempIntent = new Intent();
                    tempIntent.setAction(Intent.ACTION_VIEW);
                    tempIntent.setData(Uri.parse(data1));
                    // The package restriction applies only to the primary data; the backupUrl
                    // intent below may go to any handler.
                    if (pkg != null && pkg.length() > 0) {
                        tempIntent.setPackage(pkg);
                    }
                    // Checking for a handler first means unhandled data falls back to backupUrl
                    // instead of throwing.
                    if (tempIntent.resolveActivity(activity.getPackageManager()) != null) {
                        intent = tempIntent;
                    } else {
                        if (backupUrl != null && backupUrl.length() > 0) {
                            tempIntent = new Intent();
                            tempIntent.setAction(Intent.ACTION_VIEW);
                            tempIntent.setData(Uri.parse(backupUrl));
                            if (tempIntent.resolveActivity(activity.getPackageManager()) != null) {
                                intent = tempIntent;
                            }
                        }
                    }
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                }
                // The reply is true whether or not anything was launched.
                result.success(true);
                break;
            }
            case "getAaid": {
                // A cached non-empty id answers immediately.
                if (aaid != null && !aaid.isEmpty()) {
                    result.success(aaid);
                    return;
                }
                GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
                // The id is fetched only when Play services reports SUCCESS; any other status
                // answers "".
                int code = googleApi.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                if (code == ConnectionResult.SUCCESS) {
                    // The reply comes later from this callback, which also caches the value for
                    // later calls.
                    prefetchTask.fetchAdvertisingId(new GAdsPrefetchTask.GAdsPrefetchCallback() {
                        @Override
                        public void onResult(String aaidValue) {
                            aaid = aaidValue;
                            result.success(aaidValue);
                        }
                    });
                } else {
                    result.success("");
                }
                break;
            }
            case "android_view_url": {
                // Unlike android_open_intent, the URL is opened with no resolveActivity check and
                // no fallback.
                String url6 = call.arguments().toString();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url6));
                activity.startActivity(intent);
                result.success(null);
                break;
            }
            case "getAndroidDeviceInfo": {
                // Collects Build constants into a flat map, with the VERSION values nested under
                // "version".
                HashMap<String, Object> deviceInfo = new HashMap<>();
                deviceInfo.put("board", Build.BOARD);
                deviceInfo.put("bootloader", Build.BOOTLOADER);
                deviceInfo.put("brand", Build.BRAND);
                deviceInfo.put("device", Build.DEVICE);
                deviceInfo.put("display", Build.DISPLAY);
                deviceInfo.put("fingerprint", Build.FINGERPRINT);
                deviceInfo.put("hardware", Build.HARDWARE);
                deviceInfo.put("host", Build.HOST);
                deviceInfo.put("id", Build.ID);
                deviceInfo.put("manufacturer", Build.MANUFACTURER);
                deviceInfo.put("model", Build.MODEL);
                deviceInfo.put("product", Build.PRODUCT);

                // The ABI arrays become lists so the standard channel codec can encode them.
                deviceInfo.put("supported32BitAbis", Arrays.asList(Build.SUPPORTED_32_BIT_ABIS));
                deviceInfo.put("supported64BitAbis", Arrays.asList(Build.SUPPORTED_64_BIT_ABIS));
                deviceInfo.put("supportedAbis", Arrays.asList(Build.SUPPORTED_ABIS));

                deviceInfo.put("tags", Build.TAGS);
                deviceInfo.put("type", Build.TYPE);

                HashMap<String, Object> versionInfo = new HashMap<>();
                versionInfo.put("baseOS", Build.VERSION.BASE_OS);
                versionInfo.put("previewSdkInt", Build.VERSION.PREVIEW_SDK_INT);
                versionInfo.put("securityPatch", Build.VERSION.SECURITY_PATCH);
                versionInfo.put("codename", Build.VERSION.CODENAME);
                versionInfo.put("incremental", Build.VERSION.INCREMENTAL);
                versionInfo.put("release", Build.VERSION.RELEASE);
                versionInfo.put("sdkInt", Build.VERSION.SDK_INT);
                deviceInfo.put("version", versionInfo);
                // false with TimeZone.SHORT gives the standard-time short name, for
                // example "GMT+08:00".
                deviceInfo.put("timeZone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                result.success(deviceInfo);
                break;
            }
            case "getBuildConfig": {
                HashMap<String, Object> buildConfig = new HashMap<>();
                try {
                    // Reads every public field of that class through reflection. Instance fields
                    // throw on get(null) and are skipped one by one.
                    Class<?> buildConfigClass = Class.forName("com.re.novalive.android.BuildConfig");
                    Field[] fields = buildConfigClass.getFields();
                    for (Field field : fields) {
                        try {
                            buildConfig.put(field.getName(), field.get(null));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Fields that were read are returned even if others failed; if the class cannot be
                // loaded the map is empty.
                result.success(buildConfig);
                break;
            }
            case "getApplicationStartFrom": {
                String startFrom = "";
                try {
                    // getDeclaredField looks only at the activity's own class, so a field declared
                    // in a superclass, a missing field or a non-String value all end in the catch
                    // and reply "".
                    Field field = activity.getClass().getDeclaredField("mStartFrom");
                    field.setAccessible(true);
                    startFrom = (String) field.get(activity);
                } catch (Throwable t) {
                    Log.e("DefaultPlugin", t.toString());
                }
                result.success(startFrom);
                break;
            }
            case "getFileMD5": {
                // The argument must be non-null, since toString runs before the try.
                String path = call.arguments.toString();
                String value = null;
                try {
                    File file = new File(path);
                    // A missing file answers null rather than an error.
                    if (file.exists()) {
                        MessageDigest md = null;
                        InputStream fis = null;
                        // Reads in 8192-byte chunks so large files are digested without loading
                        // them whole, and each update uses only the len bytes just read.
                        byte[] buffer = new byte[8192];
                        try {
                            md = MessageDigest.getInstance("MD5");
                            fis = new FileInputStream(file);
                            while (true) {
                                int len = fis.read(buffer);
                                if (len == -1) {
                                    break;
                                }
                                md.update(buffer, 0, len);
                            }
                            // Hex text comes from FileUtils.bytesToHex; a read or digest failure
                            // is logged and leaves value null.
                            value = FileUtils.bytesToHex(md.digest());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fis != null) {
                                    fis.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    result.success(value);
                } catch (Exception e) {
                    result.error("error", e.getMessage(), null);
                }
                break;
            }
            case "getEmulatorInfo": {
                // The reply is sent from this callback whenever EmulatorCheckUtil invokes it, not
                // from this case directly.
                EmulatorCheckCallback emulatorCallback = new EmulatorCheckCallback() {
                    @Override
                    public void onResult(HashMap info) {
                        result.success(info);
                    }
                };
                EmulatorCheckUtil.getInstance().checkEmulator(activity, emulatorCallback);
                break;
            }
            case "getOaid": {
                result.success(null);
                break;
            }
            case "openNotificationSettings": {
                try {
                    Intent intent = new Intent();
                    // Both branches use the same action; O and later pass the package as
                    // EXTRA_APP_PACKAGE, the older branch as "app_package" plus "app_uid".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    } else {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra("app_package", activity.getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    }
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Replies null even if the launch failed.
                result.success(null);
                break;
            }
            case "areNotificationEnabled":
                // Delegates to NotificationUtil with the activity as context.
                result.success(NotificationUtil.isNotificationEnabled(activity));
                break;
            case "createAndroidNotificationChannels":
                NotificationUtils.createChannels(activity);
                result.success(null);
                break;
            case "setBadgeNumber": {
                // The "number" argument must be present, because it is unboxed into an int and a
                // null value throws NullPointerException.
                int badgeNumber = call.argument("number");
                BadgeNumberManager badgeNumberManager = BadgeNumberManager.getInstance(activity);
                badgeNumberManager.setBadgeNumber(badgeNumber);
                result.success(null);
                break;
            }
            case "installApk": {
                String apkPath = call.arguments.toString();
                File apkFile = new File(apkPath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".fileprovider" and must match the app's
                // declared FileProvider; getUriForFile throws for a file outside that provider's
                // paths, and this happens outside the try.
                Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
                // Gives the receiving installer temporary read access to the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Replies null whether or not the installer opened.
                result.success(null);
                break;
            }
            case "showLiveNotification": {
                String ownerName = call.argument("ownerName");
                // Prefers the activity and falls back to the engine's application context, so this
                // also runs with no activity attached.
                Context targetCtx = activity != null ? activity : appContext;
                if (targetCtx != null) {
                    Context appCtx = targetCtx.getApplicationContext();
                    // Nothing starts while notifications are disabled or when
                    // KeepLiveManager.needsKeepAliveWorkaround() returns true.
                    if (!NotificationUtil.isNotificationEnabled(appCtx)) {
                        Log.i("KeepLiveManager", "notification disabled, skip start");
                    } else if (KeepLiveManager.needsKeepAliveWorkaround()) {
                        Log.i("KeepLiveManager", "skip Huawei Android 8.0/8.1");
                    } else {
                        // The service starts only while the process lifecycle is at least STARTED,
                        // meaning some activity is started; in the background the start is
                        // skipped.
                        boolean isForeground = ProcessLifecycleOwner.get()
                                .getLifecycle()
                                .getCurrentState()
                                .isAtLeast(Lifecycle.State.STARTED);
                        Log.i("KeepLiveManager", "startLiveService isForeground=" + isForeground);
                        if (isForeground) {
                            Intent serviceIntent = new Intent(appCtx, KeepAliveService.class);
                            if (ownerName != null) {
                                serviceIntent.putExtra("ownerName", ownerName);
                            }
                            try {
                                // From O on a foreground start is used, earlier a plain
                                // startService; any start failure is logged.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ContextCompat.startForegroundService(appCtx, serviceIntent);
                                } else {
                                    appCtx.startService(serviceIntent);
                                }
                            } catch (Exception e) {
                                Log.e("KeepLiveManager", "startLiveService error: " + e.getMessage());
                            }
                        }
                    }
                } else {
                    Log.e("DefaultPlugin", "showLiveNotification context is null");
                }
                // Always replies null, whether or not the service was started.
                result.success(null);
                break;
            }
            // Both names stop the live service; exitApplication also broadcasts a custom action,
            // sent from the activity if attached, else from appContext.
            case "cancelOngoingNotification":
            case "exitApplication": {
                Context targetCtx = activity != null ? activity : appContext;
                if (targetCtx != null) {
                    KeepLiveManager.stopLiveService(targetCtx);
                }
                if ("exitApplication".equals(call.method)) {
                    Intent exitIntent = new Intent("imbb.exit.app.action");
                    if (activity != null) {
                        activity.sendBroadcast(exitIntent);
                    } else if (appContext != null) {
                        appContext.sendBroadcast(exitIntent);
                    }
                }
                result.success(null);
                break;
            }
            case "timeZone": {
                // Same value as the "timeZone" entry of getAndroidDeviceInfo.
                result.success(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                break;
            }
            case "requestReview": {
                Log.i("DefaultPlugin", "requestReview: called");
                // Falls back to the activity if the application context is null; the activity
                // itself must be attached.
                Context appCtx = activity.getApplicationContext();
                if (appCtx == null) {
                    appCtx = activity;
                }
                // The Result is passed to a_2 along with this plugin and the review manager; this
                // case never answers the Result itself.
                zzd reviewManager = new zzd(new zzi(appCtx));
                Task<ReviewInfo> request = reviewManager.b();
                Log.i("DefaultPlugin", "requestReview: Requesting review flow");
                request.b(new a_2(this, result, reviewManager));
                break;
            }
            default:
                // Unknown method names are reported to Dart as not implemented.
                result.notImplemented();
                break;
        }
    }

    /**
     * Registers both listeners on the new binding and creates a fresh prefetch task for this
     * activity; it also runs on reattachment after a configuration change.
     */
    @Override
    public final void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
        // Without these registrations the picker flow would never resume; onDetachedFromActivity
        // removes them again.
        activityBinding.addRequestPermissionsResultListener(this);
        activityBinding.addActivityResultListener(this);
        this.activity = binding.getActivity();
        prefetchTask = new GAdsPrefetchTask(activity);
    }

    /**
     * Returns null when no plugin is attached to an engine, otherwise the instance's activity,
     * which is itself null between detach and reattach.
     */
    public static Activity getActivity() {
        if (instance == null) {
            return null;
        }
        return instance.activity;
    }

    /**
     * Handled as a full detach; onReattachedToActivityForConfigChanges registers again through
     * onAttachedToActivity.
     */
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    /**
     * Listeners are removed only through the stored binding, which is then nulled, so a second
     * call does nothing more.
     */
    @Override
    public final void onDetachedFromActivity() {
        this.activity = null;
        if (activityBinding != null) {
            activityBinding.removeRequestPermissionsResultListener(this);
            activityBinding.removeActivityResultListener(this);
            activityBinding = null;
        }
    }

    /**
     * Opens a picker for openable audio content with request code 274, which onActivityResult
     * matches; when no app handles it the pending Result gets an error and is cleared.
     * getActivity() is dereferenced without a null check.
     */
    public static void launchAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, 274);
        } else {
            if (instance.pendingResult != null) {
                instance.pendingResult.error(
                        "DefaultPlugin", "Can't handle the provided file type.", null);
                instance.pendingResult = null;
            }
        }
    }

    /**
     * The MUSIC code opens the picker whenever a Result is still pending and returns false; the
     * RUNTIME code returns true; other codes return false.
     */
    @Override
    public final boolean onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RUNTIME_PERM_REQ_RESULT_CODE: {
                return true;
            }
            case MUSIC_REQ_RESULT_CODE: {
                if (pendingResult != null) {
                    launchAudioPicker();
                }
                break;
            }
        }
        return false;
    }

    /**
     * Handles only request code 274: OK starts path resolution on a new thread and returns true,
     * CANCELED answers null and returns true, and any other result code answers an error and
     * returns false; each branch clears or hands off pendingResult.
     */
    @Override
    public final boolean onActivityResult(int requestCode, final int resultCode, final Intent resultIntent) {
        if (requestCode == 274 && resultCode == Activity.RESULT_OK) {
            Thread thread = new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // A missing intent or a missing data Uri both end in the same error
                            // text.
                            if (resultIntent != null) {
                                if (resultIntent.getData() != null) {
                                    Uri uri = resultIntent.getData();
                                    Log.d("DefaultPlugin", "onActivityResult: " + uri.toString());
                                    String filePath = null;
                                    Activity activity = getActivity();

                                    // Document URIs are resolved by provider authority; other
                                    // content URIs go through FileUtils.getDataColumn, and file
                                    // URIs use their path directly.
                                    if (DocumentsContract.isDocumentUri(activity, uri)) {
                                        //ExternalStorageProvider
                                        Log.d("Fileutils", "getForApi19: DocumentsContract");
                                        Log.d("Fileutils", "isExternalStorageDocument=" + uri.getAuthority());
                                        if ("com.android.externalstorage.documents".equalsIgnoreCase(uri.getAuthority())) {
                                            Log.d("Fileutils", "getForApi19: isExternalStorageDocument==");
                                            final String docId = DocumentsContract.getDocumentId(uri);
                                            Log.d("Fileutils", "getForApi19: docIds==" + docId);
                                            // For example "primary:Music/a.mp3" gives the external
                                            // storage root plus "/Music/a.mp3"; any other volume
                                            // type leaves filePath null and ends as "Failed to
                                            // retrieve path."
                                            final String[] split = docId.split(":");
                                            final String type = split[0];

                                            if ("primary".equalsIgnoreCase(type)) {
                                                filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1];
                                            }

                                        }
                                        // DownloadsProvider
                                        else {
                                            Log.d("Fileutils", "isDownloadsDocument=" + uri.getAuthority());
                                            if ("com.android.providers.downloads.documents".equalsIgnoreCase(uri.getAuthority())) {
                                                final String id = DocumentsContract.getDocumentId(uri);
                                                Log.d("Fileutils", "getForApi19: id==" + id);
                                                if (!TextUtils.isEmpty(id)) {
                                                    // A "raw:" id already holds a path, so only the
                                                    // prefix is stripped; for example
                                                    // "raw:/storage/x.mp3" gives "/storage/x.mp3".
                                                    if (id.startsWith("raw:")) {
                                                        filePath = id.replaceFirst("raw:", "");
                                                    } else {
                                                        String[] contentUriPrefixesToTry = new String[]{
                                                                "content://downloads/public_downloads",
                                                                "content://downloads/my_downloads",
                                                                "content://downloads/all_downloads"
                                                        };
                                                        // A prefixed id ("type:number") keeps only the part after the colon
                                                        final String rawId = id.contains(":") ? id.split(":")[1] : id;

                                                        // Prefixes are tried in order and the first data
                                                        // column found wins; a non-numeric rawId makes
                                                        // Long.parseLong throw, which is logged before the
                                                        // next prefix is tried, so filePath can stay null.
                                                        for (String contentUriPrefix : contentUriPrefixesToTry) {
                                                            try {
                                                                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.parseLong(rawId));
                                                                String column = FileUtils.getDataColumn(activity, contentUri, null, null);

                                                                if (column != null) {
                                                                    filePath = column;
                                                                    break;
                                                                }
                                                            } catch (Exception e) {
                                                                Log.e("Fileutils", "DownloadsDocument error,uri->" + uri, e);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            //MediaProvider
                                            else {
                                                Log.d("Fileutils", "isMediaDocument=" + uri.getAuthority());
                                                if ("com.android.providers.media.documents".equalsIgnoreCase(uri.getAuthority())) {
                                                    final String docId = DocumentsContract.getDocumentId(uri);
                                                    Log.d("Fileutils", "getForApi19: docId==" + docId);
                                                    final String[] split = docId.split(":");
                                                    final String type = split[0];

                                                    Uri contentUri = null;
                                                    // Only the "audio" type maps to a table; for
                                                    // "audio:123" the query is _id=? with "123" against
                                                    // the external audio table, and other types leave
                                                    // contentUri null.
                                                    if (TextUtils.equals("audio", type)) {
                                                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                                    }
                                                    final String selection = "_id=?";
                                                    final String[] selectionArgs = new String[]{split[1]};

                                                    filePath = FileUtils.getDataColumn(activity, contentUri, selection, selectionArgs);
                                                }
                                            }
                                        }
                                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {  //MediaStore (and general)
                                        Log.d("Fileutils", "getForApi19: content");
                                        // Other content URIs ask the provider for their data
                                        // column; a null answer ends in the failure text.
                                        filePath = FileUtils.getDataColumn(activity, uri, null, null);
                                    }
                                    // File
                                    else if ("file".equals(uri.getScheme())) {
                                        Log.d("Fileutils", "getForApi19: file");
                                        // File URIs already carry the path.
                                        filePath = uri.getPath();
                                    }
                                    // Each path through run ends in exactly one deliverResult
                                    // call, carrying either the path or an error text.
                                    if (filePath != null) {
                                        deliverResult(DefaultPlugin.this, filePath, true);
                                    } else {
                                        deliverResult(DefaultPlugin.this, "Failed to retrieve path.", false);
                                    }
                                } else {
                                    deliverResult(DefaultPlugin.this, "Unknown activity error, please fill an issue.", false);
                                }
                            } else {
                                deliverResult(DefaultPlugin.this, "Unknown activity error, please fill an issue.", false);
                            }
                        }
                    });
            thread.start();
            // Returning true tells the embedding this result was consumed here.
            return true;
        } else if (requestCode == 274 && resultCode == Activity.RESULT_CANCELED) {
            if (pendingResult != null) {
                pendingResult.success(null);
            }
            pendingResult = null;
            return true;
        } else if (requestCode == 274) {
            if (pendingResult != null) {
                pendingResult.error("DefaultPlugin", "Unknown activity error, please fill an issue.", null);
            }
            pendingResult = null;
        }
        return false;
    }

    /**
     * Posts DeliverResultTask to the UI thread, because a MethodChannel Result must be answered on
     * the platform main thread; the activity comes from the static instance, not from plugin.
     */
    public static void deliverResult(DefaultPlugin plugin, String result, boolean isSuccess) {
        instance.activity.runOnUiThread(new DeliverResultTask(plugin, isSuccess, result));
    }

}
