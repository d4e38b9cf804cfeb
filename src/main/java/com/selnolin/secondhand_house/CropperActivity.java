/*
 * Loads the image once in onCreate and keeps it in bitmap. The right title button cuts the largest
 * centred rectangle of the requested ratio from it and writes it as JPEG to the external cache.
 * The new file's path goes back with RESULT_OK.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selnolin.base.BaseActivity;
import com.selnolin.utils.BitmapHelper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the image at the "path" extra to the aspectX:aspectY ratio, centred, and returns the cropped
 * file's "path". Leaving without "完成" returns no data.
 */
public class CropperActivity extends BaseActivity {
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper);
        init_title("裁剪图片", "完成");
        bitmap = BitmapHelper.getImage(getIntent().getStringExtra("path"), 1080);
        ((ImageView) findViewById(R.id.iv_cropper)).setImageBitmap(bitmap);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // With no bitmap loaded, the button does nothing.
        if (v.getId() != R.id.tv_nav_right || bitmap == null) return;
        int ax = getIntent().getIntExtra("aspectX", 1), ay = getIntent().getIntExtra("aspectY", 1);
        // Integer maths; the width is capped by the ratio-scaled height. For example, 16:9 on a
        // 1000x400 image gives w = min(1000, 711) = 711 and h = 399, and the offsets are then 144
        // and 0.
        int w = Math.min(bitmap.getWidth(), bitmap.getHeight() * ax / ay), h = w * ay / ax;
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        // A timestamp in the name gives each crop its own file.
        File file = new File(getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            showToask("图片保存失败");
            // Returning here sets no result, so the caller gets no path.
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }
}
