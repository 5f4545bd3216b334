package com.ralledor.plugin.default_plugin;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        private mipmap() {
        }
    }

    public static final class string {
        private string() {
        }

        public static int room_click_desc = 2131624105;
        public static int room_owner_desc = 2131624106;
        public static int notification_channel_description_chat_msg = 2131624017;
        public static int notification_channel_name_chat_msg = 2131624022;
        public static int notification_channel_description_room_control = 2131624021;
        public static int notification_channel_name_room_control = 2131624026;
        public static int notification_channel_description_message = 2131624019;
        public static int notification_channel_name_message = 2131624024;
        public static int notification_channel_description_hot_push = 2131624018;
        public static int notification_channel_name_hot_push = 2131624023;
        public static int notification_channel_description_operation = 2131624020;
        public static int notification_channel_name_operation = 2131624025;

    }

    public static final class id {
        private id() {
        }

        public static int app_layout = 2131230802;
        public static int app_text = 2131230803;
        public static int desc = 2131230868;
        public static int icon = 2131230917;
        public static int tips = 2131231141;
    }

    public static final class layout {
        private layout() {
        }

        public static int default_ongoing_notification = 2131427360;
        public static int default_ongoing_notification_simple = 2131427361;
    }
}
