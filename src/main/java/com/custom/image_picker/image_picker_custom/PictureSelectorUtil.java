/*
 * Holds the compression engine the picker uses and the callback interface the plugin implements.
 * ImageFileCompressEngine hands the picker's source URIs to a Luban builder along with three
 * objects: a renamer, a predicate that decides which paths are compressed, and a listener. The
 * listener reports each source back to the picker's callback, paired with its compressed file's
 * absolute path, or with null on error.
 */
package com.custom.image_picker.image_picker_custom;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureSelectorUtil {

    public static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context,
                                    ArrayList<Uri> source,
                                    OnKeyValueResultCallbackListener callback) {
            // The sources and all three listeners are set on the builder before builder.a() is
            // called at the end.
            Luban.Builder builder = new Luban.Builder(context);
            builder.b(source);
            builder.b = new OnRenameListener() {
                @Override
                public String a(String filePath) {
                    // For "/x/photo.png" the postfix is ".png", so the result is a
                    // DateUtils.getCreateFileName("CMP_") name plus ".png". A path with no dot
                    // gets ".jpg".
                    int dotIndex = filePath.lastIndexOf(".");
                    String postfix = dotIndex != -1
                        ? filePath.substring(dotIndex)
                        : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            };
            builder.d = new CompressionPredicate() {
                @Override
                public boolean a(String path) {
                    // Since && binds tighter than ||, this reads as (image URL and not http) or
                    // (not GIF). Any path that isUrlHasGif reports false for is therefore
                    // accepted, whatever the first part gives.
                    return PictureMimeType.isUrlHasImage(path)&& !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(path);
                }
            };
            builder.c = new OnNewCompressListener() {
                @Override
                public void a(File compressFile, String source) {
                    // The picker may pass a null callback, so every report is guarded.
                    if (callback != null) {
                        callback.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source) {
                    if (callback != null) {
                        // A null compressed path tells the picker that this source failed to
                        // compress.
                        callback.onCallback(source, null);
                    }
                }
            };
            builder.a();
        }
    }

    /**
     * Implemented by the plugin: onSelected receives a path or an empty string, and onCancel leads
     * to a null reply to Dart.
     */
    public interface CallBack {
        void onSelected(String imagePath);
        void onCancel();
    }
}
