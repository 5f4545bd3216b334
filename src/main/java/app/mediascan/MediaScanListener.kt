/*
 * Forwards the URI of a finished media scan to the plugin's pending result.
 */
package app.mediascan

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

import com.zalretix.media_store_plus.MediaStorePlusPlugin

class MediaScanListener(private val plugin: MediaStorePlusPlugin) :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {

        // A null uri is logged as the text null.
        Log.d("uriFromFilePath", uri.toString())
        // A null uri is sent as a null result; otherwise its trimmed text is sent.
        plugin.result.success(uri?.toString()?.trim())
    }
}
