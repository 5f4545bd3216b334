/*
 * Drives the tracker plugin through its method channel from a simulated Dart side and reads what
 * it posts to a local HTTP server. call turns key/value pairs into an argument map and returns the
 * reply's string form, which holds the kind and then the value or the error text. register points
 * a tracker at the server, and flush forces a send and parses the JSON body the server received.
 * The tests cover one tracker per key, identity shared across trackers, super properties, timed
 * events, the tracking switch, auto-track, user events and argument errors.
 */
package com.jalravia.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.re.novalive.android.DartSide;
import com.re.novalive.android.LocalServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class FlutterTrackerPluginTest {
    private DartSide dart;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        dart = DartSide.start();
        server = new LocalServer(0, null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments come as alternating keys and values; an odd count throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private String call(String method, Object... keysAndValues) {
        // The tests compare this string form, for example success null, or error followed by the
        // code and the message.
        return dart.call("dev.tracker/method", method, args(keysAndValues)).toString();
    }

    private String register(String key) {
        return call("register", "key", key, "appId", "app", "serverUrl", server.url());
    }

    /** Flushes the tracker and answers the events the server received. */
    private JSONArray flush(String key) throws Exception {
        // The flush must succeed before the server has a request to return.
        assertEquals("success null", call("flush", "key", key));
        String request = server.next();
        // The request text has headers before the JSON, so parsing starts at the first brace.
        JSONObject body = new JSONObject(request.substring(request.indexOf('{')));
        assertEquals("app", body.getString("#app_id"));
        return body.getJSONArray("data");
    }

    @Test
    public void registerKeepsOneTrackerPerKeyAndRejectsAnotherServer() {
        assertEquals("success false", call("isRegistered", "key", "a"));
        assertEquals("success null", register("a"));
        // Registering the same key again with the same app id and server succeeds; a different
        // server is rejected.
        assertEquals("success null", register("a"));
        assertEquals("error already_registered A tracker is already registered for key \"a\" with a different appId or serverUrl.",
                call("register", "key", "a", "appId", "app", "serverUrl", "http://127.0.0.1:1/"));
        assertEquals("success true", call("isRegistered", "key", "a"));
        assertEquals("success [\"a\"]", call("registeredKeys"));
    }

    @Test
    public void identityIsReplayedOntoLaterRegistrations() throws Exception {
        register("first");
        // identify and login take no key, so they apply to the trackers registered so far and are
        // replayed onto second when it registers.
        assertEquals("success null", call("identify", "distinctId", "user-1"));
        assertEquals("success null", call("login", "accountId", "acc-1"));
        register("second");
        assertEquals("success \"user-1\"", call("getDistinctId", "key", "second"));
        call("track", "key", "second", "eventName", "opened");
        JSONObject event = flush("second").getJSONObject(0);
        assertEquals("user-1", event.getString("#distinct_id"));
        assertEquals("acc-1", event.getString("#account_id"));

        assertEquals("success null", call("logout"));
        register("third");
        call("track", "key", "third", "eventName", "opened");
        // After logout, a newly registered tracker sends events without an account id.
        assertFalse(flush("third").getJSONObject(0).has("#account_id"));
    }

    @Test
    public void superPropertiesAreSetUnsetClearedAndMergedUnderEventProperties() throws Exception {
        register("props");
        call("setSuperProperties", "key", "props", "properties", args("a", 1, "b", 2));
        call("unsetSuperProperty", "key", "props", "propertyName", "a");
        assertEquals("success {\"b\":2}", call("getSuperProperties", "key", "props"));
        call("setSuperProperties", "key", "props", "properties", args("c", 3));
        // The event's own c=4 overrides the super property c=3, and b=2 remains because only a was
        // unset.
        call("track", "key", "props", "eventName", "e", "properties", args("c", 4));
        call("clearSuperProperties", "key", "props");
        assertEquals("success {}", call("getSuperProperties", "key", "props"));
        // Tracked after the clear, so this second event carries empty properties.
        call("track", "key", "props", "eventName", "e");

        JSONArray events = flush("props");
        assertEquals("{\"b\":2,\"c\":4}", events.getJSONObject(0).getJSONObject("properties").toString());
        assertEquals("{}", events.getJSONObject(1).getJSONObject("properties").toString());
    }

    @Test
    public void timedEventCarriesItsDurationAndTheGivenTimeZone() throws Exception {
        register("timed");
        call("timeEvent", "key", "timed", "eventName", "watch");
        // The shadow clock moves 2.5 seconds between timeEvent and track, which gives the duration
        // of 2.5 checked below.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        // The unknown zone is answered with an error, and the flush below finds the next track
        // call's event first in the batch.
        assertEquals("error unknown_time_zone Unknown time zone identifier \"Mars/Base\".",
                call("track", "key", "timed", "eventName", "watch", "timestampMillis", 0, "timeZone", "Mars/Base"));
        // Timestamp 0 in a zone nine hours ahead gives a local time of 09:00 and a zone offset of
        // 9.
        call("track", "key", "timed", "eventName", "watch", "timestampMillis", 0L, "timeZone", "Asia/Tokyo");

        JSONObject event = flush("timed").getJSONObject(0);
        assertEquals("watch", event.getString("#event_name"));
        assertEquals("1970-01-01 09:00:00.000", event.getString("#time"));
        assertEquals(9.0, event.getDouble("#zone_offset"), 0);
        assertEquals(2.5, event.getJSONObject("properties").getDouble("#duration"), 0);
    }

    @Test
    public void disabledTrackingDropsEvents() throws Exception {
        register("flush");
        // Events tracked while disabled are dropped, so the batch holds only the event tracked
        // after re-enabling.
        call("enableTracking", "key", "flush", "enabled", false);
        call("track", "key", "flush", "eventName", "dropped");
        call("enableTracking", "key", "flush", "enabled", true);
        call("track", "key", "flush", "eventName", "three");
        JSONArray events = flush("flush");
        assertEquals(1, events.length());
        assertEquals("three", events.getJSONObject(0).getString("#event_name"));
    }

    @Test
    public void autoTrackEnabledInTheBackgroundWaitsForTheApp() throws Exception {
        register("auto");
        // The controller is paused and stopped before auto-track is enabled, so the app is not in
        // the foreground when the call arrives.
        dart.controller.pause().stop();
        call("enableAutoTrack", "key", "auto");
        dart.controller.restart().stop();
        // After the restart and stop, the end event is expected third in the batch.
        assertEquals("ta_app_end", flush("auto").getJSONObject(2).getString("#event_name"));
    }

    @Test
    public void userCallsQueueUserEventsOnEveryTracker() throws Exception {
        assertEquals("error no_trackers No tracker is registered; register one before identity calls.",
                call("userSet", "properties", args("level", 1)));
        register("user");
        call("userSet", "properties", args("level", 1));
        call("userSetOnce", "properties", args("first", "x"));
        call("userAdd", "properties", args("coins", 5));
        // Unset is expected to send the property with the value 0, as the fourth event shows.
        call("userUnset", "propertyName", "level");

        JSONArray events = flush("user");
        assertEquals("user_set", events.getJSONObject(0).getString("#type"));
        assertEquals("user_setOnce", events.getJSONObject(1).getString("#type"));
        assertEquals(5, events.getJSONObject(2).getJSONObject("properties").getInt("coins"));
        assertEquals("{\"level\":0}", events.getJSONObject(3).getJSONObject("properties").toString());
    }

    @Test
    public void badCallsAnswerErrors() {
        assertEquals("error no_trackers No tracker is registered; register one before identity calls.",
                call("identify", "distinctId", "u"));
        // A missing or empty argument is answered with invalid_argument and a message naming it,
        // and a key that was never registered gets not_registered.
        assertEquals("error invalid_argument key must be a non-empty string.", call("flush"));
        assertEquals("error invalid_argument appId and serverUrl must be non-empty strings.",
                call("register", "key", "k", "appId", ""));
        assertEquals("error not_registered No tracker is registered for key \"k\".", call("flush", "key", "k"));
        register("k");
        assertEquals("error invalid_argument properties must be a non-empty map.",
                call("userAdd", "properties", args()));
        assertEquals("error invalid_argument enabled is required.", call("setLogEnabled"));
    }
}
