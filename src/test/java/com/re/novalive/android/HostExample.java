/*
 * Drives the app from a script: each line of the calls file is either a method call sent to the
 * app's channels as if from Dart, or a device event such as a granted permission, an installed
 * app, a file on storage, a started service or a local HTTP receiver. After every line, report
 * collects what the app did in the meantime (late replies, started activities and services,
 * broadcasts, new notifications) and prints it, so the output reads as a transcript. The fields
 * carry state between report runs, so each of these is printed once and each started service keeps
 * one controller until it is stopped. When a server was opened, the run ends only once it has been
 * quiet for a second.
 */
package com.re.novalive.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Runs the app under Robolectric and plays the Dart side and the device from the file named by -Dcalls:
 * run by `mvn -q test -Dtest=HostExample -Dcalls=FILE` (see README, Start).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Notifications already printed; report relies on Set.add returning false for these, so each
     * one prints once even though the manager lists all of them every time.
     */
    private final Set<Notification> shown = new HashSet<>();
    /**
     * Replies that were not answered within the 3 s of their call, each with its "channel method"
     * label; insertion order keeps late answers printed in the order the calls were made.
     */
    private final Map<DartSide.Reply, String> waiting = new LinkedHashMap<>();
    /**
     * One controller per service class name, so a second start of a running service reuses it and
     * only runs startCommand, while a stop destroys it and drops it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Count of broadcasts already printed; Robolectric's broadcast list keeps every intent sent,
     * so this is also the index of the first new one.
     */
    private int broadcastsSeen;
    /**
     * Time of the latest request to the server, written by the server's handler and read by the
     * quiet-period wait at the end of run.
     */
    private long lastRequest;
    /**
     * Last start id handed to a service; the pre-increment in report makes the first one 1 and
     * gives each later start a new number.
     */
    private int startId;

    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls");
        if (file == null) {
            throw new IllegalArgumentException("give the calls file with -Dcalls=FILE");
        }
        Application app = RuntimeEnvironment.getApplication();
        // External storage is mounted, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DartSide dart = DartSide.start();
        // Calls the app makes towards Dart are printed and each is answered with success null, so
        // the app is not left waiting on them.
        dart.dartHandler = (channel, call, result) -> {
            System.out.println("dart " + channel + " " + call.method + " " + DartSide.show(call.arguments));
            result.success(null);
        };
        // Stays null unless a server line appears; only then do the quiet-period wait and the
        // close at the end apply.
        LocalServer server = null;
        // Registered before any line runs, so calls that look up document providers find all
        // three.
        documentsProviders(app);
        for (String line : Files.readAllLines(new File(file).toPath())) {
            // $EXTERNAL stands for the device's external storage folder.
            line = line.replace("$EXTERNAL", Environment.getExternalStorageDirectory().getPath());
            // At most four words, so the fourth keeps the rest of the line with its spaces: "call
            // ch m {"a": 1}" gives words[3] = {"a": 1}. A blank line yields a single empty word.
            String[] words = line.trim().split("\\s+", 4);
            switch (words[0]) {
                case "call":
                    // A call without JSON sends null arguments; otherwise the JSON is turned into
                    // the maps, lists and values the codec would deliver.
                    Object arguments = words.length > 3 ? fromJson(new JSONTokener(words[3]).nextValue()) : null;
                    DartSide.Reply reply = dart.send(words[1], words[2], arguments);
                    // Waits up to 3 s; a reply still open goes into waiting, and report keeps
                    // trying it after each later line.
                    if (dart.await(reply, 3000)) {
                        System.out.println(words[1] + " " + words[2] + " -> " + reply);
                    } else {
                        // Answered later, e.g. after a permission or activity result.
                        System.out.println(words[1] + " " + words[2] + " -> (waiting)");
                        waiting.put(reply, words[1] + " " + words[2]);
                    }
                    break;
                case "grant":
                    // Grants the permission to the application, so later permission checks pass
                    // without a request.
                    shadowOf(app).grantPermissions(words[1]);
                    break;
                case "install":
                    install(app, words[1]);
                    break;
                case "permissionResult":
                    // Answers an earlier permission request: words[1] is the request code, and any
                    // word other than GRANTED counts as denied.
                    dart.permissionResult(Integer.parseInt(words[1]), words[2].equals("GRANTED"));
                    break;
                case "activityResult":
                    // OK and CANCELED map to the Activity constants; any other word must be a
                    // numeric result code, or parseInt throws.
                    int result = words[2].equals("OK") ? Activity.RESULT_OK
                            : words[2].equals("CANCELED") ? Activity.RESULT_CANCELED : Integer.parseInt(words[2]);
                    // An optional fourth word becomes the result intent's data URI; without it the
                    // result carries no intent.
                    Intent data = words.length > 3 ? new Intent().setData(Uri.parse(words[3])) : null;
                    dart.activityResult(Integer.parseInt(words[1]), result, data);
                    break;
                case "picture":
                    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    pictures.mkdirs();
                    // Writes a 32 by 32 PNG under the given name in the public Pictures folder,
                    // which was created just before.
                    try (FileOutputStream out = new FileOutputStream(new File(pictures, words[1]))) {
                        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    break;
                case "file":
                    File made = new File(words[1]);
                    // The parent of the absolute path is created first, so a relative or nested
                    // path can be written.
                    made.getAbsoluteFile().getParentFile().mkdirs();
                    // Re-splits with a limit of three so the content is the whole rest of the
                    // line: "file a.txt hello world" writes "hello world".
                    Files.write(made.toPath(), line.trim().split("\\s+", 3)[2].getBytes());
                    break;
                case "music":
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, words[1]);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
                    // Adds an MP3 row under Music in the external audio table and prints the row
                    // URI the resolver returns; no file content is written.
                    System.out.println("music " + app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
                    break;
                case "startService":
                    // Only records the start in Robolectric; report then builds, creates and
                    // starts the service.
                    app.startService(new Intent().setClassName(app, words[1]));
                    break;
                case "server":
                    // Port 0 lets the system choose; each request refreshes lastRequest and is
                    // printed.
                    server = new LocalServer(Integer.parseInt(words[1]), request -> {
                        lastRequest = System.currentTimeMillis();
                        System.out.println("server received " + request);
                    });
                    break;
                default:
                    // Blank lines and lines whose first word starts with # are skipped; any other
                    // unknown word stops the run.
                    if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                        throw new IllegalArgumentException("unknown directive: " + line);
                    }
            }
            // Runs after every line, skipped ones included, so each effect prints right under the
            // line that caused it.
            report(dart, app);
        }
        if (server != null) {
            // Background work (e.g. a flush) may still be posting: wait until the server is quiet for 1 s.
            lastRequest = System.currentTimeMillis();
            // Because lastRequest was just reset, the wait lasts at least 1 s; each pass idles the
            // app, so posted work, which may send more requests, keeps running.
            while (System.currentTimeMillis() - lastRequest < 1000) {
                Thread.sleep(50);
                dart.idle();
            }
            server.close();
        }
        // A last report catches what the waiting period produced.
        report(dart, app);
    }

    /**
     * Prints started activities, started services (creating and starting each service), stopped services
     * (destroying each), broadcasts sent and new notifications.
     */
    private void report(DartSide dart, Application app) throws Exception {
        // Runs posted work first, so everything below sees its effects.
        dart.idle();
        // Iterates a copy of the keys because answered replies are removed from waiting inside the
        // loop; each open reply gets up to 1 s more.
        for (DartSide.Reply reply : new ArrayList<>(waiting.keySet())) {
            if (dart.await(reply, 1000)) {
                System.out.println(waiting.remove(reply) + " -> " + reply);
            }
        }
        // Reads started activities until none is left, printing each as an intent URI.
        for (Intent intent; (intent = dart.nextStartedActivity()) != null; ) {
            System.out.println("activity started " + intent.toUri(0));
        }
        // The next started service is fetched after each start, so services started from another
        // service's startCommand are handled in the same pass.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("service started " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> service = services.get(type.getName());
            if (service == null) {
                // Built with the first intent and created once; later starts reuse the created
                // service.
                services.put(type.getName(), service = Robolectric.buildService(type, intent).create());
            }
            // Each start gets its own intent, flags 0 and a fresh start id, and idling afterwards
            // lets its posted work run before the next start.
            service.withIntent(intent).startCommand(0, ++startId);
            dart.idle();
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            System.out.println("service stopped " + intent.getComponent().getClassName());
            // Dropping the controller means a later start builds a new service; a stop for a
            // service never started here is only printed.
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Prints only the entries past broadcastsSeen, moving it forward, so each broadcast
        // appears once with its action and extras.
        for (; broadcastsSeen < broadcasts.size(); broadcastsSeen++) {
            Intent broadcast = broadcasts.get(broadcastsSeen);
            System.out.println("broadcast " + broadcast.getAction() + " " + DartSide.show(extras(broadcast)));
        }
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // add is false for a notification printed before, so only new ones print, with
            // channel, title and text.
            if (shown.add(notification)) {
                System.out.println("notification [" + notification.getChannelId() + "] " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    /** An installed app whose activity handles VIEW (web, market, mail links and files) and SEND. */
    private static void install(Application app, String packageName) {
        // Registers the package, then one activity named packageName.MainActivity, so implicit
        // intents have a target to resolve to.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        // Matches VIEW with an http, https, market or mailto data scheme.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        for (String scheme : new String[] {"http", "https", "market", "mailto"}) {
            links.addDataScheme(scheme);
        }
        // Matches VIEW, SEND or GET_CONTENT with any MIME type and the OPENABLE category, which
        // covers opening, picking and sharing files.
        IntentFilter content = new IntentFilter(Intent.ACTION_VIEW);
        content.addAction(Intent.ACTION_SEND);
        content.addAction(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            content.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        for (IntentFilter filter : new IntentFilter[] {links, content}) {
            // Implicit activity starts carry CATEGORY_DEFAULT, so a filter without it would not
            // match them.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /**
     * Copies the extras into an ordered map for printing; an intent with no extras gives an empty
     * map.
     */
    private static Map<String, Object> extras(Intent intent) {
        Map<String, Object> extras = new LinkedHashMap<>();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
        }
        return extras;
    }

    /** The system's document providers: external storage, downloads and media. */
    private static void documentsProviders(Application app) {
        // Each pair is a package and the authority its documents provider is registered under.
        String[][] providers = {{"com.android.externalstorage", "com.android.externalstorage.documents"},
                {"com.android.providers.downloads", "com.android.providers.downloads.documents"},
                {"com.android.providers.media", "com.android.providers.media.documents"}};
        for (String[] provider : providers) {
            PackageInfo info = new PackageInfo();
            info.packageName = provider[0];
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName component = new ComponentName(provider[0], provider[0] + ".DocumentsProvider");
            // Adds a provider component named packageName.DocumentsProvider, then sets its
            // authority and stores the updated info.
            ProviderInfo providerInfo = shadowOf(app.getPackageManager()).addProviderIfNotPresent(component);
            providerInfo.authority = provider[1];
            shadowOf(app.getPackageManager()).addOrUpdateProvider(providerInfo);
            // The documents-provider interface filter lets a lookup of document providers by
            // intent find this component.
            shadowOf(app.getPackageManager()).addIntentFilterForProvider(component,
                    new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        }
    }

    /** JSON as the standard codec decodes it: maps, lists, numbers, strings; {"$file": path} is the file's bytes. */
    private static Object fromJson(Object json) throws Exception {
        // Nested objects and arrays are converted recursively, keeping key order through a
        // LinkedHashMap.
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // Only an object whose sole key is $file is replaced: {"$file": "a.png"} becomes the
            // bytes of a.png, while an object with $file and another key stays a map.
            if (object.length() == 1 && object.has("$file")) {
                return Files.readAllBytes(new File(object.getString("$file")).toPath());
            }
            Map<String, Object> map = new LinkedHashMap<>();
            // keys() returns an iterator, so a method reference wraps it as an Iterable for the
            // loop.
            for (String key : (Iterable<String>) object::keys) {
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        // Strings, numbers and booleans pass through unchanged; JSON null becomes Java null.
        return json == JSONObject.NULL ? null : json;
    }
}
