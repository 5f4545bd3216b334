// Stand-in for androidx.core's ResourcesCompat: only its FontCallback, told when a font was retrieved.
package androidx.core.content.res;

import android.graphics.Typeface;

public class ResourcesCompat {

    public abstract static class FontCallback {

        public abstract void onFontRetrieved(Typeface typeface);

        public abstract void onFontRetrievalFailed(int reason);

        /** Delivers the retrieved typeface to the callback (the body of a posted "font retrieved" task). */
        public static void a(FontCallback callback, Typeface typeface) {
            callback.onFontRetrieved(typeface);
        }
    }
}
