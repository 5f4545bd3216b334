// Stand-in for the Flutter engine's FlutterPlugin: a plugin the engine attaches with its context, messenger and textures.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.TextureRegistry;

/**
 * Declares a plugin's attach and detach callbacks and a binding that returns the context,
 * messenger and textures it was built with.
 */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final BinaryMessenger binaryMessenger;
        private final TextureRegistry textureRegistry;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger,
                                    TextureRegistry textureRegistry) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
            this.textureRegistry = textureRegistry;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public TextureRegistry getTextureRegistry() {
            return textureRegistry;
        }
    }
}
