// Stand-in for on_audio_query's OnAudioQueryPlugin: the request code it asks for storage permission with.
package com.lucasjosino.on_audio_query;

public final class OnAudioQueryPlugin {
    /** Request code of the plugin's permission requests. */
    public static final int e = 88560;

    private OnAudioQueryPlugin() {
    }
}
