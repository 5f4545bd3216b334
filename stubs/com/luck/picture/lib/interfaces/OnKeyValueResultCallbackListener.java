// Stand-in for PictureSelector's OnKeyValueResultCallbackListener: one engine result per source (null when it failed).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
