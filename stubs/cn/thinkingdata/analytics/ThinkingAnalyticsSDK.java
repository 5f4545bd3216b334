// Stand-in for the ThinkingData SDK: queues events and user calls per instance and posts them as JSON to the server URL on flush.
package cn.thinkingdata.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.thinkingdata.analytics.h.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END
    }

    private static final String TAG = "ThinkingAnalytics";
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private static volatile boolean trackLog;

    private final TDConfig config;
    /**
     * A fresh random id for each SDK object, kept only in memory, whereas the SDK keeps its
     * distinct id across launches.
     */
    private String distinctId = UUID.randomUUID().toString();
    private String accountId;
    private final JSONObject superProperties = new JSONObject();
    private final Map<String, Long> eventTimers = new HashMap<>();
    /**
     * Events stay only in memory and leave only when flush is called; the SDK stores them on disk
     * and also sends them by itself on a timer and by batch size.
     */
    private final List<JSONObject> queue = new ArrayList<>();
    private boolean trackingEnabled = true;
    private boolean autoTrackRegistered;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    /** One SDK object per instance name. */
    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        synchronized (instances) {
            ThinkingAnalyticsSDK sdk = instances.get(config.name);
            if (sdk == null) {
                sdk = new ThinkingAnalyticsSDK(config);
                instances.put(config.name, sdk);
            }
            return sdk;
        }
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public synchronized void identify(String id) {
        distinctId = id;
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void login(String id) {
        accountId = id;
    }

    public synchronized void logout() {
        accountId = null;
    }

    public synchronized JSONObject getSuperProperties() {
        return copy(superProperties);
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        putAll(superProperties, properties);
    }

    public synchronized void unsetSuperProperty(String name) {
        superProperties.remove(name);
    }

    public synchronized void clearSuperProperties() {
        Iterator<String> keys = copy(superProperties).keys();
        while (keys.hasNext()) {
            superProperties.remove(keys.next());
        }
    }

    public synchronized void enableTracking(boolean enabled) {
        trackingEnabled = enabled;
    }

    /** Starts the timer whose elapsed seconds the next track of this event carries as #duration. */
    public synchronized void timeEvent(String eventName) {
        eventTimers.put(eventName, SystemClock.elapsedRealtime());
    }

    public void track(String eventName, JSONObject properties) {
        track(eventName, properties, new Date(), TimeZone.getDefault());
    }

    public synchronized void track(String eventName, JSONObject properties, Date time, TimeZone timeZone) {
        JSONObject merged = copy(superProperties);
        putAll(merged, properties);
        Long start = eventTimers.remove(eventName);
        try {
            if (start != null) {
                merged.put("#duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
            }
            enqueue("track", eventName, merged, time, timeZone);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void user_set(JSONObject properties) {
        userEvent("user_set", properties);
    }

    public synchronized void user_setOnce(JSONObject properties) {
        userEvent("user_setOnce", properties);
    }

    public synchronized void user_add(JSONObject properties) {
        userEvent("user_add", properties);
    }

    public synchronized void user_unset(String... names) {
        JSONObject properties = new JSONObject();
        try {
            for (String name : names) {
                properties.put(name, 0);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        userEvent("user_unset", properties);
    }

    /**
     * Tracks ta_app_install once per instance and device, ta_app_start now when the app is in the foreground and
     * whenever it comes back to it, and ta_app_end when its last activity stops, as the process lifecycle follows them.
     */
    public synchronized void enableAutoTrack(List<AutoTrackEventType> types) {
        if (types.contains(AutoTrackEventType.APP_INSTALL)) {
            SharedPreferences prefs = config.context.getSharedPreferences("ta_" + config.name, Context.MODE_PRIVATE);
            if (!prefs.getBoolean("installed", false)) {
                prefs.edit().putBoolean("installed", true).apply();
                track("ta_app_install", null);
            }
        }
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        if (!autoTrackRegistered) {
            autoTrackRegistered = true;
            // Added while the app is in the foreground, the observer is handed ON_START at once.
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_START && types.contains(AutoTrackEventType.APP_START)) {
                    track("ta_app_start", null);
                } else if (event == Lifecycle.Event.ON_STOP && types.contains(AutoTrackEventType.APP_END)) {
                    track("ta_app_end", null);
                }
            });
        } else if (types.contains(AutoTrackEventType.APP_START)
                && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            track("ta_app_start", null);
        }
    }

    /** Posts the queued events to the server URL on the SDK's task thread and empties the queue. */
    public void flush() {
        final List<JSONObject> batch;
        synchronized (this) {
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        if (batch.isEmpty()) {
            return;
        }
        a_2.a().b(() -> post(batch));
    }

    private void post(List<JSONObject> batch) {
        try {
            JSONObject body = new JSONObject();
            body.put("#app_id", config.appId);
            body.put("data", new JSONArray(batch));
            body.put("#flush_time", System.currentTimeMillis());
            HttpURLConnection connection = (HttpURLConnection) new URL(config.serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            log("flushed " + batch.size() + " events to " + config.serverUrl);
        } catch (Exception e) {
            // Kept for the next flush.
            synchronized (this) {
                queue.addAll(0, batch);
            }
            log("flush failed: " + e);
        }
    }

    private void userEvent(String type, JSONObject properties) {
        try {
            enqueue(type, null, copy(properties), new Date(), TimeZone.getDefault());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void enqueue(String type, String eventName, JSONObject properties, Date time, TimeZone zone)
            throws JSONException {
        if (!trackingEnabled) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(zone);
        JSONObject event = new JSONObject();
        event.put("#type", type);
        event.put("#event_name", eventName);
        event.put("#time", format.format(time));
        event.put("#zone_offset", zone.getOffset(time.getTime()) / 3600000.0);
        event.put("#distinct_id", distinctId);
        event.put("#account_id", accountId);
        event.put("properties", properties);
        queue.add(event);
        log("queued " + event);
    }

    private static void log(String message) {
        if (trackLog) {
            Log.i(TAG, message);
        }
    }

    private static JSONObject copy(JSONObject json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void putAll(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
