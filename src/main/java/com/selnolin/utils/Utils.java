/*
 * Static helpers that downscale a picture file while decoding it, turn a bitmap into JPEG bytes
 * encoded as a Base64 string, and report the current connection as one of three int codes. The
 * image helpers return null instead of throwing when there is nothing to encode.
 */
package com.selnolin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Utils {
    /**
     * These are the return codes of getNetworkState. Wifi is checked first, so it wins when both
     * wifi and mobile are up.
     */
    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_MOBILE = 2;

    /**
     * 图片转成string
     */
    public static String bitmapToBase64(String filePath) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // getImage returns null for a path that cannot be decoded. The null check then leaves
            // result null, and the caller gets null.
            Bitmap bitmap = getImage(filePath);
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // The JPEG quality here is 95 of 100; the Bitmap overload below uses 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps its output with line breaks, so callers get a multi-line
                // string.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static Bitmap getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // Bounds-only decoding allocates no pixels and only fills outWidth and outHeight, so the
        // flag must be reset before the real decode.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The sample factor is the whole-number quotient of the long side over its limit: 480 for
        // landscape width, 800 for portrait height. For example, 1920x1080 gives be =
        // (int)(1920/480) = 4, and 1080x1920 gives (int)(1920/800) = 2. A square image keeps be =
        // 1.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * 图片转成string
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A connecting link counts as up. Mobile is only queried when wifi is neither connected nor
     * connecting, and any other state yields NETWORN_NONE.
     */
    public static int getNetworkState(Context context) {
        int netType = NETWORN_NONE;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            netType = NETWORN_WIFI;
        } else {
            // A device with no mobile radio has no mobile info.
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
            if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                netType = NETWORN_MOBILE;
            }
        }
        return netType;
    }

}
