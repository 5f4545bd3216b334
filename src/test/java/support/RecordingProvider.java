/*
 * Gives tests a provider that register attaches to the application and that Robolectric's resolver
 * then uses for the given authority. query and call store their inputs in public fields and return
 * whatever the test put in cursor or answer, while the other operations do nothing.
 */
package support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** A provider under an authority that records what it is asked and answers what the test set. */
public class RecordingProvider extends ContentProvider {
    public Cursor cursor;
    public Bundle answer;
    public String[] projection;
    public String[] args;
    public String method;
    public Bundle extras;

    public static RecordingProvider register(String authority) {
        RecordingProvider provider = new RecordingProvider();
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        // attachInfo sets the context and authority and runs onCreate, so the provider is ready
        // before the resolver can reach it.
        provider.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(authority, provider);
        return provider;
    }

    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
        projection = p;
        args = a;
        // This is null unless the test set cursor first; the selection and sort order are not
        // recorded.
        return cursor;
    }
    @Override public Bundle call(String m, String arg, Bundle e) {
        method = m;
        extras = e;
        return answer;
    }
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
