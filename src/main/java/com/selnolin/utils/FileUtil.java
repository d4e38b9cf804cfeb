package com.selnolin.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {

    /** The file path of a file: or content: Uri (the content provider's _data column), or null. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
