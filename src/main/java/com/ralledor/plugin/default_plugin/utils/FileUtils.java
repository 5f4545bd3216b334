/*
 * Two static helpers. bytesToHex renders bytes as lowercase hex, two digits each. getDataColumn
 * reads the MediaStore DATA column of a content Uri.
 */
package com.ralledor.plugin.default_plugin.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public final class FileUtils {

    private FileUtils() {

    }

    /**
     * 将二进制转化为16进制字符串
     *
     * @param bytes 二进制字节数组
     * @return String
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder("");
        int digital;
        // Null or empty input yields null rather than an empty string.
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                digital = bytes[i];
                // Adding 256 maps a signed byte to 0..255, so -1 becomes 255 and prints as "ff".
                if (digital < 0) {
                    digital += 256;
                }
                // A leading zero keeps every byte at two characters, so 10 prints as "0a".
                if (digital < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(digital));
            }
            return hex.toString();
        } else {
            return null;
        }
    }

    public static String getDataColumn(Activity activity, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};

        try {
            cursor = activity.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);

            // Only the first row is read. No row, a null cursor or a logged error gives null, and
            // the finally block closes any cursor it opened.
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            Log.e("Fileutils", "getDataColumn error,uri->" + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


}
