package com.weltato.carrier_info

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

import com.google.android.exoplayer2.audio.e_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MethodCallHandlerImpl(private val context: Context, var activity: Activity?) : MethodChannel.MethodCallHandler {
  /** Results waiting for the answer to a permission request, by request code. */
  private val pending = HashMap<Int, MethodChannel.Result>()

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    e_2(call, 5, this, result).run()
  }

  /**
   * Answers the carrier as the TelephonyManager reports it. Without READ_PHONE_STATE and with an activity,
   * asks for it under request code 0 and answers once the user has decided.
   */
  fun getAndroidInfo(result: MethodChannel.Result) {
    val activity = activity
    if (activity != null && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      pending[0] = result
      activity.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
      return
    }
    result.success(carrierInfo())
  }

  /** The permission asked under [requestCode] was granted. */
  fun onPermissionGranted(requestCode: Int) {
    pending.remove(requestCode)?.let { result ->
      try {
        result.success(carrierInfo())
      } catch (e: Exception) {
        result.error("no_carrier_name", "No carrier name", e.toString())
      }
    }
  }

  /** The permission asked under [requestCode] was denied. */
  fun onPermissionDenied(requestCode: Int) {
    pending.remove(requestCode)?.error("PERMISSION_DENIED", "READ_PHONE_STATE was denied", null)
  }

  private fun carrierInfo(): Map<String, Any?> {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val operator = telephony.simOperator ?: ""
    return mapOf(
      "carrierName" to telephony.simOperatorName,
      "isoCountryCode" to telephony.simCountryIso,
      "mobileCountryCode" to operator.take(3),
      "mobileNetworkCode" to operator.drop(3),
      "networkGeneration" to generation(telephony.dataNetworkType),
    )
  }

  private fun generation(type: Int): String = when (type) {
    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
    TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
    TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
    TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
    TelephonyManager.NETWORK_TYPE_NR -> "5G"
    else -> "unknown"
  }
}
