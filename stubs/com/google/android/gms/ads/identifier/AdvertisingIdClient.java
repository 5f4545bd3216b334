// Stand-in for Play services' AdvertisingIdClient: an advertising id made at random on first use and kept in the app's preferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    static final String PREFS = "com.google.android.gms.ads.identifier";
    static final String KEY_ID = "adid";
    static final String KEY_LIMIT = "limit_ad_tracking";

    private AdvertisingIdClient() {
    }

    /** The id and its limit-tracking flag; fails when Google Play services is not available. */
    public static synchronized Info getAdvertisingIdInfo(Context context) throws IOException {
        int code = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (code != ConnectionResult.SUCCESS) {
            throw new IOException("Google Play services is not available: " + code);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return new Info(id, prefs.getBoolean(KEY_LIMIT, false));
    }

    public static final class Info {
        /** The advertising id. */
        public final String a;
        /** Whether the user limited ad tracking. */
        public final boolean b;

        public Info(String id, boolean limitAdTracking) {
            this.a = id;
            this.b = limitAdTracking;
        }
    }
}
