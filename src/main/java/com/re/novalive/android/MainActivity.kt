package com.re.novalive.android

import com.custom.image_picker.image_picker_custom.ImagePickerCustomPlugin
import com.jalravia.flutter.FlutterTrackerPlugin
import com.tencent.lucky.external_plugin.VapViewPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {
    /**
     * Adds this app's own plugins to the engine, which attaches each to the engine and the activity.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(FlutterTrackerPlugin())
        flutterEngine.plugins.add(ImagePickerCustomPlugin())
        flutterEngine.plugins.add(VapViewPlugin())
    }
}
