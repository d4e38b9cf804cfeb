package com.selnolin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelper {

    /** The image file as Base64 text, downsampled as Utils.getImage does; "" if it can't be read. */
    public static String bitmapToBase64(String filePath) {
        String result = Utils.bitmapToBase64(filePath);
        return result == null ? "" : result;
    }

    /** The image file decoded with its longer side at most size px. */
    public static Bitmap getImage(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > size) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
