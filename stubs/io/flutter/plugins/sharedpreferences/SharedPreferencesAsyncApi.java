// Stand-in for shared_preferences_android's Pigeon SharedPreferencesAsyncApi: its companion creates the API's codec.
package io.flutter.plugins.sharedpreferences;

import io.flutter.plugin.common.MethodCodec;

public interface SharedPreferencesAsyncApi {
    Companion Companion = new Companion();

    /** The codec the API's channels use (the stand-in messenger carries Java values, so it only names the encoding). */
    final class PigeonCodec implements MethodCodec {
    }

    final class Companion {
        private Companion() {
        }

        /** Creates the API's codec. */
        public Object k() {
            return new PigeonCodec();
        }
    }
}
