/*
 * A Flutter plugin that opens a method channel on a fixed name and passes Android permission
 * results to a MethodCallHandlerImpl. Attaching to the engine creates the channel and the handler.
 * Attaching to an activity gives the handler that activity and registers this plugin for
 * permission results, and a configuration change reattaches through the same path. Detaching
 * clears these references.
 */
package com.weltato.carrier_info

import android.content.pm.PackageManager

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener

class CarrierInfoPlugin: FlutterPlugin, RequestPermissionsResultListener, ActivityAware{
  /**
   * channel and callHandler are non-null only between onAttachedToEngine and onDetachedFromEngine.
   */
  var channel: MethodChannel? = null
  var callHandler:MethodCallHandlerImpl? = null
  /**
   * If this runs before onAttachedToEngine, callHandler is null and the activity is not stored,
   * but the listener is still registered.
   */
  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    callHandler?.activity = binding.activity
    binding.addRequestPermissionsResultListener (this)
  }
  override fun onAttachedToEngine(binding:FlutterPluginBinding){
    channel = MethodChannel(binding.binaryMessenger, "plugins.weltato.tech/carrier_info")

    callHandler = MethodCallHandlerImpl(binding.applicationContext, null)
    channel?.setMethodCallHandler(callHandler)
  }
  override fun onDetachedFromEngine(binding:FlutterPluginBinding){
    // The handler is unset on the channel before the references are dropped, so incoming calls
    // stop reaching the discarded handler.
    channel?.setMethodCallHandler(null)
    channel = null
    callHandler = null
  }
  override fun onReattachedToActivityForConfigChanges(binding:ActivityPluginBinding){
    onAttachedToActivity(binding)
  }
  override fun onDetachedFromActivity() {
    callHandler?.activity = null
  }
  override fun onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity()
  }
  /**
   * Only the first grant result is checked. An empty array counts as denied: for example, request
   * code 1 with an empty grantResults calls onPermissionDenied(1).
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
    callHandler?.apply{
      when(requestCode){
        0->{
          if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(0)
          } else {
            onPermissionDenied(0)
          }
        }
        1->{
          if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(1)
          } else {
            onPermissionDenied(1)
          }
        }
        2->{
          if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(2)
          } else {
            onPermissionDenied(2)
          }
        }
      }
    }
    // Returns true for every request code, including codes other than 0 to 2 and calls made while
    // callHandler is null.
    return true
  }
}
