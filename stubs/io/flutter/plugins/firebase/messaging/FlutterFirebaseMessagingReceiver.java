// Stand-in for the firebase_messaging plugin's receiver: hands a received message on as an app-local broadcast.
package io.flutter.plugins.firebase.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

public final class FlutterFirebaseMessagingReceiver {
    public static final String ACTION_REMOTE_MESSAGE = "io.flutter.plugins.firebase.messaging.REMOTE_MESSAGE";

    private FlutterFirebaseMessagingReceiver() {
    }

    /** Broadcasts the message's data to this app, then finishes the receiver's pending result. */
    public static void a(RemoteMessage message, Context context, BroadcastReceiver.PendingResult pendingResult) {
        Intent intent = new Intent(ACTION_REMOTE_MESSAGE).setPackage(context.getPackageName()).putExtras(message.bundle);
        context.sendBroadcast(intent);
        pendingResult.finish();
    }
}
