package com.ralledor.plugin.default_plugin.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public class EmulatorCheckUtil {

    private static class SingletonHolder {
        private static final EmulatorCheckUtil INSTANCE = new EmulatorCheckUtil();
    }

    public static EmulatorCheckUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** Reads the emulator signs off the main thread and delivers them on it. */
    public void checkEmulator(Context context, EmulatorCheckCallback callback) {
        Context appContext = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            HashMap<String, Object> info = collect(appContext);
            main.post(() -> callback.onResult(info));
        }, "emulator-check").start();
    }

    private HashMap<String, Object> collect(Context context) {
        HashMap<String, Object> info = new HashMap<>();
        String hardware = CommandUtil.getSystemProperty("ro.hardware");
        boolean qemu = "1".equals(CommandUtil.getSystemProperty("ro.kernel.qemu"));
        boolean goldfish = contains(hardware, "goldfish") || contains(hardware, "ranchu")
                || contains(Build.HARDWARE, "goldfish") || contains(Build.HARDWARE, "ranchu");
        boolean genericBuild = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk") || "google_sdk".equals(Build.PRODUCT);
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        boolean noLightSensor = sensors == null || sensors.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
        info.put("hardware", TextUtils.isEmpty(hardware) ? Build.HARDWARE : hardware);
        info.put("fingerprint", Build.FINGERPRINT);
        info.put("model", Build.MODEL);
        info.put("qemu", qemu);
        info.put("goldfish", goldfish);
        info.put("genericBuild", genericBuild);
        info.put("noLightSensor", noLightSensor);
        info.put("isEmulator", qemu || goldfish || genericBuild);
        return info;
    }

    private static boolean contains(String value, String sign) {
        return value != null && value.contains(sign);
    }
}
