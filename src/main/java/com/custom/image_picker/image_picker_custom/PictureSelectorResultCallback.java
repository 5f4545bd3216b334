package com.custom.image_picker.image_picker_custom;

import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

class PictureSelectorResultCallback implements OnResultCallbackListener<LocalMedia> {
    /**
     * language and languageCode are read only by the debug log in onResult.
     */
    public final String language;

    public final int languageCode;

    public final PictureSelectorUtil.CallBack callBack;

    public PictureSelectorResultCallback(String language, int languageCode, PictureSelectorUtil.CallBack callBack) {
        this.language = language;
        this.languageCode = languageCode;
        this.callBack = callBack;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // With an empty list, the else branch reports "", the same value as when no candidate path
        // passes the checks.
        if (!result.isEmpty()) {
            Log.d("PictureSelectorUtil", "onResult: " + this.language + " lan " + this.languageCode + "\n" +
                    "getAvailablePath " + result.get(0).getAvailablePath() + "\n" +
                    "getRealPath " + result.get(0).getRealPath()
            );
            String imagePath = result.get(0).getAvailablePath();
            // 优先沙盒
            if (TextUtils.isEmpty(imagePath) ||
                    imagePath.startsWith("content://") || !new File(imagePath).exists()) {
                imagePath = result.get(0).getSandboxPath();
            }
            // 原始
            if (TextUtils.isEmpty(imagePath) ||
                    imagePath.startsWith("content://") || !new File(imagePath).exists()) {
                imagePath = result.get(0).getRealPath();
            }
            // 还是没有获取到
            if (TextUtils.isEmpty(imagePath) ||
                    imagePath.startsWith("content://") || !new File(imagePath).exists()) {
                imagePath = "";
            }
            this.callBack.onSelected(imagePath);
        } else {
            this.callBack.onSelected("");
        }
    }

    @Override
    public void onCancel() {
        Log.d("PictureSelectorUtil", "onCancel: ");
        this.callBack.onCancel();
    }
}
