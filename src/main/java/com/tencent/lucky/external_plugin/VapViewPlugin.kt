/*
 * Bridges a Flutter method channel to one VapManager per Flutter texture. Each "create" call makes
 * a SurfaceTexture, builds and initializes a VapManager for it, stores it in vapMap under the
 * texture id, and returns that id to Dart. A later "dispose" call with the same id disposes that
 * manager and drops it, and detaching from the engine disposes every manager still held.
 * onAttachedToEngine must run first, because it sets the lateinit channel, texture registry,
 * context and binding that onMethodCall reads.
 */
package com.tencent.lucky.external_plugin

import android.content.Context
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.TextureRegistry

class VapViewPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var methodChannel: MethodChannel
    private lateinit var context: Context
    private lateinit var textureRegistry: TextureRegistry
    private lateinit var mFlutterPluginBinding: FlutterPlugin.FlutterPluginBinding

    companion object {
        const val TAG = "VapViewPlugin"
    }

    /**
     * Keys are Flutter texture ids, the same values returned to Dart from "create" and expected
     * back in "dispose".
     */
    private val vapMap: MutableMap<Long, VapManager> = LinkedHashMap()
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        this.mFlutterPluginBinding = flutterPluginBinding
        methodChannel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter_vap_view_method_channel"
        )
        methodChannel.setMethodCallHandler(this)
        textureRegistry = flutterPluginBinding.textureRegistry
        context = flutterPluginBinding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        // The map is copied and cleared before any dispose runs. An exception from one manager is
        // caught and logged, so the remaining managers are still disposed and no stale entries
        // stay behind.
        val managers = vapMap.values.toList()
        vapMap.clear()
        managers.forEach { vapManager ->
            try {
                vapManager.dispose()
            } catch (e: Exception) {
                Log.e(TAG, "Failed to dispose VAP manager during engine detach", e)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "create") {
            // channelId, filePath and isMute are required and use !!, so a missing one throws
            // instead of answering through result. Reading channelId as a Number accepts both Int
            // and Long from Dart.
            val channelId = call.argument<Number>("channelId")!!.toInt()
            val filePath = call.argument<String>("filePath")!!
            // 图片列表
            val imgKeyList = ArrayList<String>()
            val imgList = call.argument<List<String>>("imgList")
            // 是否静音
            val isMute = call.argument<Boolean>("isMute")!!

            if (imgList != null && imgList.isNotEmpty()) {
                imgKeyList.addAll(imgList)
            }

            // 文本列表
            val textKeyList = ArrayList<String>()
            val textList = call.argument<List<String>>("textList")
            if (textList != null && textList.isNotEmpty()) {
                textKeyList.addAll(textList)
            }
            // An absent repeatCount becomes 0.
            val repeatCount = call.argument<Int>("repeatCount") ?: 0

            // 创建 Flutter SurfaceTexture
            val textureEntry = textureRegistry.createSurfaceTexture()

            val texId = textureEntry.id()
            val vapManager = VapManager(
                textureEntry,
                texId,
                context,
                filePath,
                mFlutterPluginBinding
            )
            // texId is a Long and is narrowed to Int for initVap, while vapMap keeps the Long key.
            vapManager.initVap(texId.toInt(), channelId, repeatCount, imgKeyList, textKeyList, isMute)
            vapMap[texId] = vapManager
            result.success(textureEntry.id())
        } else if (call.method == "dispose") {
            // An unknown id is tolerated: the lookup gives null, dispose is skipped, remove does
            // nothing, and success is still returned.
            val textureId = call.argument<Number>("textureId")!!.toLong()
            val vapManager = vapMap[textureId]
            vapManager?.dispose()
            vapMap.remove(textureId)
            result.success(null)
        } else {
            result.notImplemented()
        }
    }
}
