// Stand-in for url_launcher_android's Pigeon UrlLauncherApi: its companion creates the API's codec.
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.MethodCodec;

public interface UrlLauncherApi {
    Companion Companion = new Companion();

    /** The codec the API's channels use (the stand-in messenger carries Java values, so it only names the encoding). */
    final class PigeonCodec implements MethodCodec {
    }

    final class Companion {
        private Companion() {
        }

        /** Creates the API's codec. */
        public Object c() {
            return new PigeonCodec();
        }
    }
}
