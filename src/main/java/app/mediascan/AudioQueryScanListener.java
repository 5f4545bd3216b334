package app.mediascan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lucasjosino.on_audio_query.OnAudioQueryPlugin;

import io.flutter.Log;
import io.flutter.plugin.common.MethodChannel;

// Logs the scanned path and reports success to the pending result.
public final class AudioQueryScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String path;
    public final MethodChannel.Result result;

    public AudioQueryScanListener(MethodChannel.Result result, String path) {
        this.path = path;
        this.result = result;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // Static read only; the value is not used.
        int i = OnAudioQueryPlugin.e;
        // Logs the path given at construction, not scannedPath.
        Log.d("OnAudioQueryPlugin", "Scanned file: " + this.path);
        // Reports TRUE whatever uri holds, though the scanner passes null when a scan fails.
        this.result.success(true);
    }

}
