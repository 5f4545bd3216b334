package com.tencent.lucky.external_plugin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.activity.k
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.TextureRegistry
import java.io.File

/**
 * Plays the VAP animation at filePath into a Flutter texture and reports the player's events to Dart
 * on the channel "flutter_vap_view_<channelId>" (method "onCallback", arguments textureId, code, message).
 */
class VapManager(
    private val textureEntry: TextureRegistry.SurfaceTextureEntry,
    private val textureId: Long,
    private val context: Context,
    private val filePath: String,
    private val binding: FlutterPlugin.FlutterPluginBinding
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val surface = Surface(textureEntry.surfaceTexture())
    private val animView = AnimView(context)
    private lateinit var channel: MethodChannel
    private var channelTextureId = textureId.toInt()

    companion object {
        /** Code of the start and complete events; a failure carries the player's error code. */
        const val CODE_OK = 0
        const val MSG_START = "onVideoStart"
        const val MSG_COMPLETE = "onVideoComplete"

        /** Sends one player event to Dart on the manager's channel (run on the main thread by k). */
        @JvmStatic
        fun deliverCallback(code: Int, message: String, vapManager: VapManager) {
            vapManager.channel.invokeMethod(
                "onCallback",
                mapOf("textureId" to vapManager.channelTextureId, "code" to code, "message" to message)
            )
        }
    }

    fun initVap(
        textureId: Int,
        channelId: Int,
        repeatCount: Int,
        imgKeys: List<String>,
        textKeys: List<String>,
        isMute: Boolean
    ) {
        channelTextureId = textureId
        channel = MethodChannel(binding.binaryMessenger, "flutter_vap_view_$channelId")
        animView.setSurface(surface)
        animView.setLoop(repeatCount)
        animView.setMute(isMute)
        // The animation's image sources take the pictures at imgKeys' paths in order, its text sources textKeys.
        animView.setFetchResource(object : IFetchResource {
            private val images = imgKeys.iterator()
            private val texts = textKeys.iterator()

            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) =
                result(if (images.hasNext()) BitmapFactory.decodeFile(images.next()) else null)

            override fun fetchText(resource: Resource, result: (String?) -> Unit) =
                result(if (texts.hasNext()) texts.next() else null)
        })
        animView.setAnimListener(object : IAnimListener {
            override fun onVideoStart() = post(CODE_OK, MSG_START)

            override fun onVideoComplete() = post(CODE_OK, MSG_COMPLETE)

            override fun onFailed(errorType: Int, errorMsg: String) = post(errorType, errorMsg)
        })
        animView.startPlay(File(filePath))
    }

    private fun post(code: Int, message: String) {
        mainHandler.post(k(code, message, this))
    }

    /** Stops the player and releases the surface and the texture. */
    fun dispose() {
        animView.stopPlay()
        surface.release()
        textureEntry.release()
    }
}
