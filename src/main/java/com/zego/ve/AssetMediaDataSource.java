/*
 * Opens a file from the app's assets and returns a raw file descriptor. It also stores the offset
 * and length of the asset's bytes within the file that descriptor refers to. initDataSource sets
 * all three fields, and getOffset and getSize return the values it stored.
 */
package com.zego.ve;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

/**
 * @description: 通过android资源路径获取资源文件描述符
 */

public class AssetMediaDataSource {
    private static final String TAG = "AssetMediaDataSource";
    /**
     * Stays -1 until initDataSource succeeds; -1 is also what it returns on failure.
     */
    private int assetFd = -1;
    private long offset = 0;
    private long size = 0;

    // Android 资源文件描述符偏移量
    private long getOffset(){
        return offset;
    }

    // Android 资源文件大小
    private long getSize(){
        return size;
    }

    // uri 为 asset 路径
    private int initDataSource(Context context, String uri) throws IOException {
        Log.d(TAG, "initDataSource enter, uri: " + uri);
        AssetManager assets = context.getAssets();
        try {
            AssetFileDescriptor f = assets.openFd(uri);
            ParcelFileDescriptor fd = f.getParcelFileDescriptor();
            offset = f.getStartOffset();
            size = f.getLength();
            // detachFd takes ownership away from the ParcelFileDescriptor, so whoever receives
            // this int must close it.
            assetFd = fd.detachFd();
        } catch (IOException e) {
            Log.e(TAG, "Error opening asset file: " + uri + " " + e.getClass().getName());
            return -1;
        }
        return assetFd;
    }
}
