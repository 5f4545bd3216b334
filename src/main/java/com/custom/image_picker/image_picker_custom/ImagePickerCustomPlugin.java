/*
 * Flutter plugin that answers one channel method, pickImage, by opening a gallery picker on the
 * current activity and replying with the chosen file path, or with null on cancel. The channel is
 * created when the plugin attaches to the engine. The activity field follows the activity-aware
 * callbacks, and pickImage relies on it being set. Before opening the picker, it chooses a
 * writable directory and writes it into the picker library's static directory map by reflection.
 * It then maps the Flutter language tag to a picker language code.
 */
package com.custom.image_picker.image_picker_custom;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.utils.FileDirMap;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

/** ImagePickerCustomPlugin */
public class ImagePickerCustomPlugin implements FlutterPlugin, MethodCallHandler,ActivityAware  {

  /**
   * Set in onAttachedToActivity and cleared to null on detach. pickImage uses it as its Context,
   * so that call needs an attached activity.
   */
  public Activity activity;

  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  public MethodChannel channel;

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "image_picker_custom");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
    if (call.method.equals("pickImage")) {
      // The switch below dereferences this value, so the Dart side must pass a non-null language.
      String language = call.argument("language");
      Context context = this.activity;
      // Both paths reply through result.success: onSelected sends the path (an empty string when
      // no usable file was found), and onCancel sends null. Dart can therefore tell cancel (null)
      // apart from a failed selection ("").
      PictureSelectorUtil.CallBack callback = new PictureSelectorUtil.CallBack() {
        @Override
        public void onSelected(String imagePath) {
          result.success(imagePath);
        }

        @Override
        public void onCancel() {
          result.success(null);
        }
      };
      String sandboxPath = "";
      // 判断外部储存是否可用
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalFilesDir != null) {
          sandboxPath = externalFilesDir.getPath();
        }
      }
      // 如果外部储存不可用
      if (sandboxPath == null || sandboxPath.isEmpty()) {
        File externalFilesDir = context.getExternalCacheDir();
        if (externalFilesDir != null) {
          sandboxPath = externalFilesDir.getPath();
        } else {
          sandboxPath = context.getFilesDir().getPath();
        }
      }
      // Puts the chosen directory into FileDirMap's private static dirMap, keyed by the image MIME
      // type. If the field is missing or inaccessible, the trace is printed and the picker opens
      // with the map unchanged.
      Field dirMap = null;
      try {
        dirMap = FileDirMap.class.getDeclaredField("dirMap");
        dirMap.setAccessible(true);
        ((HashMap) dirMap.get(null)).put(SelectMimeType.TYPE_IMAGE, sandboxPath);
      } catch (NoSuchFieldException | IllegalAccessException e) {
        e.printStackTrace();
      }
      // language codes understood by PictureSelector
      int languageCode = 2;
      switch (language) {
        case "zh_CN" ->
            languageCode = 0;
        case "zh_TW" ->
            languageCode = 1;
        case "ko" ->
            languageCode = 3;
        case "ar" ->
            languageCode = 10;
      }
      // Opens an image-only gallery with selection mode 1 and no camera entry. It compresses
      // through ImageFileCompressEngine and loads images through GlideEngine. The outcome goes to
      // PictureSelectorResultCallback, which forwards it to the callback built above.
      PictureSelector.create(context)
              .openGallery(SelectMimeType.ofImage())
              .isWithSelectVideoImage(false)
              .setCompressEngine(new PictureSelectorUtil.ImageFileCompressEngine())
              .setLanguage(languageCode)
              .setSelectionMode(1)
              .isDisplayCamera(false)
              .setImageEngine(GlideEngine.InstanceHolder.instance)
              .forResult(new PictureSelectorResultCallback(language, languageCode, callback));
    } else {
      // Any method name other than pickImage is reported back to Dart as not implemented.
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    // Clears the handler so calls from Dart no longer reach this instance after the engine
    // detaches.
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
    this.activity = activityPluginBinding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    // A configuration change goes through the same detach and attach paths, so the field ends up
    // holding the recreated activity.
    onDetachedFromActivity();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding) {
    onAttachedToActivity(activityPluginBinding);
  }

  @Override
  public void onDetachedFromActivity() {
    this.activity = null;
  }
}
