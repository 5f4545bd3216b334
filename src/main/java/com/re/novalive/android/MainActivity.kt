package com.re.novalive.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.insets.WindowInsetsListener
import com.custom.image_picker.image_picker_custom.ImagePickerCustomPlugin
import com.jalravia.flutter.FlutterTrackerPlugin
import com.ralledor.plugin.default_plugin.DefaultPlugin
import com.re.novalive.android.utils.NavigationBarUtil
import com.tencent.lucky.external_plugin.VapViewPlugin
import com.weltato.carrier_info.CarrierInfoPlugin
import compat.platform.PlatformCompat
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import task.cleanup.CleanupTask

class MainActivity : FlutterActivity() {
    /**
     * What started the app as the platform reports it (the referrer's package), read by DefaultPlugin's
     * getApplicationStartFrom; null when the platform reports nothing.
     */
    private var mStartFrom: String? = null

    /**
     * Ends the app when DefaultPlugin's exitApplication broadcasts "imbb.exit.app.action".
     */
    private val exitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
            CleanupTask(0).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStartFrom = referrer?.host
        PlatformCompat.registerReceiverNotExported(this, exitReceiver, IntentFilter("imbb.exit.app.action"))
        if (NavigationBarUtil.isApi35OrNewer) {
            // Keeps the Flutter view above the navigation bar.
            val insetsListener = WindowInsetsListener(0, 0)
            requireViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener { view, insets ->
                insetsListener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mStartFrom = referrer?.host
    }

    override fun onDestroy() {
        unregisterReceiver(exitReceiver)
        super.onDestroy()
    }

    /**
     * Adds this app's own plugins to the engine, which attaches each to the engine and the activity.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(FlutterTrackerPlugin())
        flutterEngine.plugins.add(ImagePickerCustomPlugin())
        flutterEngine.plugins.add(VapViewPlugin())
        flutterEngine.plugins.add(CarrierInfoPlugin())
        flutterEngine.plugins.add(DefaultPlugin())
    }
}
