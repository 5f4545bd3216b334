// Stand-in for the ThinkingData SDK's TDConfig: the app id, receiver URL and instance name an SDK instance is made from.
package cn.thinkingdata.analytics;

import android.content.Context;

public class TDConfig {
    final Context context;
    final String appId;
    final String serverUrl;
    final String name;

    private TDConfig(Context context, String appId, String serverUrl, String name) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.serverUrl = serverUrl;
        this.name = name;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl, String name) {
        return new TDConfig(context, appId, serverUrl, name);
    }
}
