package com.re.novalive.android;

public final class R {

    private R() {
    }

    public static final class color {
        public static int ic_launcher_background = 2131034183;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher = 2131165301;
        public static int ic_stat_notification = 2131165309;
        public static int launch_background = 2131165310;
        public static int login_bg_new = 2131165311;
        public static int login_logo = 2131165312;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131623972;
        public static int default_web_client_id = 2131623993;
        public static int gcm_defaultSenderId = 2131624008;
        public static int google_api_key = 2131624009;
        public static int google_app_id = 2131624010;
        public static int google_crash_reporting_api_key = 2131624011;
        public static int google_storage_bucket = 2131624012;
        public static int main_domain = 2131624015;
        public static int project_id = 2131624028;
        public static int url_scheme = 2131624110;
        public static int use_custom_port = 2131624111;

        private string() {
        }
    }

    public static final class style {
        public static int LaunchTheme = 2131689636;
        public static int NormalTheme = 2131689637;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131820547;

        private xml() {
        }
    }
}
