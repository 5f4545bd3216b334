package com.ralledor.plugin.default_plugin.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ralledor.plugin.default_plugin.R;

public class NotificationUtils {

    private static final String[] IDS = {"chat_msg", "room_control", "message", "hot_push", "operation"};
    private static final int[] NAMES = {
            R.string.notification_channel_name_chat_msg, R.string.notification_channel_name_room_control,
            R.string.notification_channel_name_message, R.string.notification_channel_name_hot_push,
            R.string.notification_channel_name_operation};
    private static final int[] DESCRIPTIONS = {
            R.string.notification_channel_description_chat_msg,
            R.string.notification_channel_description_room_control,
            R.string.notification_channel_description_message,
            R.string.notification_channel_description_hot_push,
            R.string.notification_channel_description_operation};

    public static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (int i = 0; i < IDS.length; i++) {
            NotificationChannel channel = new NotificationChannel(IDS[i],
                    context.getString(NAMES[i]), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(DESCRIPTIONS[i]));
            manager.createNotificationChannel(channel);
        }
    }
}
