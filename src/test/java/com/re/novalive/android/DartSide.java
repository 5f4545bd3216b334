package com.re.novalive.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Plays the Dart side (and the device's answers) for MainActivity's Flutter engine under Robolectric. */
public final class DartSide {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final FlutterEngine engine;
    /** Every call the app sent towards Dart, in order. */
    public final List<String> callsToDart = new CopyOnWriteArrayList<>();
    /** Called for every call towards Dart; by default answers success(null). */
    public volatile DartExecutor.DartHandler dartHandler = (channel, call, result) -> result.success(null);

    private DartSide(ActivityController<MainActivity> controller) {
        this.controller = controller;
        activity = controller.get();
        engine = activity.getFlutterEngine();
        engine.getDartExecutor().setDartHandler(null, (channel, call, result) -> {
            callsToDart.add(channel + " " + call.method + " " + show(call.arguments));
            dartHandler.onMethodCall(channel, call, result);
        });
    }

    /** Creates, starts and resumes MainActivity, which sets up the engine with this app's plugins. */
    public static DartSide start() {
        return new DartSide(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Sends a call from Dart on channel and runs the main looper until the app answers (at most 10 s). */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = send(channel, method, arguments);
        if (!await(reply, 10_000)) {
            throw new AssertionError(channel + " " + method + " got no answer");
        }
        return reply;
    }

    /** Sends a call from Dart on channel without waiting for the answer. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        engine.getDartExecutor().dispatch(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    /** Runs the main looper until the reply is answered (true) or millis have passed (false). */
    public boolean await(Reply reply, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        try {
            while (!reply.answered.await(10, TimeUnit.MILLISECONDS)) {
                idle();
                if (System.currentTimeMillis() > deadline) {
                    return false;
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        return true;
    }

    /** Runs what is due on the main looper. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device answers the activity's last permission request: every permission granted or denied. */
    public void permissionResult(int requestCode, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] permissions = request == null ? new String[0] : request.requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        // As the platform's dispatch does, the request is over and the activity may ask again.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(requestCode, permissions, results);
        idle();
    }

    /** The device returns the result of an activity the app started for a result. */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        activity.onActivityResult(requestCode, resultCode, data);
        idle();
    }

    /** The next activity the app started, or null. */
    public Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A value as JSON, byte arrays as their length. */
    public static String show(Object value) {
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        } else if (value instanceof byte[]) {
            return "<" + ((byte[]) value).length + " bytes>";
        }
        return String.valueOf(JSONObject.wrap(value));
    }

    /** An answer from the app: success, error or notImplemented. */
    public static final class Reply implements MethodChannel.Result {
        public volatile String kind;
        public volatile Object value;
        public volatile String code;
        public volatile String message;
        final CountDownLatch answered = new CountDownLatch(1);

        public void success(Object result) {
            value = result;
            answer("success");
        }

        public void error(String errorCode, String errorMessage, Object errorDetails) {
            code = errorCode;
            message = errorMessage;
            answer("error");
        }

        public void notImplemented() {
            answer("notImplemented");
        }

        private void answer(String kind) {
            if (answered.getCount() == 0) {
                throw new IllegalStateException("answered twice: " + this.kind + " then " + kind);
            }
            this.kind = kind;
            answered.countDown();
        }

        @Override
        public String toString() {
            return kind.equals("success") ? "success " + show(value)
                    : kind.equals("error") ? "error " + code + " " + message : kind;
        }
    }
}
