/*
 * Robolectric test of the loan application form. It fills the fields and asks for a verification
 * code. It then checks that a wrong code and a changed phone number are refused with a toast, that
 * a picked photo adds a cell to the photo grid, and that a complete application closes the screen.
 * The sent code is read from AccountServices for that phone number and type 4.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.selnolin.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import server.AccountServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnJiaDaiActivityTest {

    @Test
    public void anApplicationWithTheSentCodeAndAPhotoIsTakenAWrongCodeOrPhoneIsRefused() throws Exception {
        TestApi.start();
        final AnJiaDaiActivity loan = Robolectric.buildActivity(AnJiaDaiActivity.class).setup().get();
        loan.et_name.setText("张三");
        loan.et_dianhua.setText("13812345678");
        loan.et_jine.setText("50");
        loan.et_xiaoquadd.setText("王城花园 3号楼");
        loan.bt_yzm.performClick();
        // Waiting until the code button is disabled means the request has gone out before the sent
        // code is read.
        TestApi.waitFor(() -> !loan.bt_yzm.isEnabled());
        String sent = AccountServices.sentCode("13812345678", "4");

        // This code always differs from the sent one: 000000, or 111111 if 000000 was the code
        // sent.
        loan.et_yzm.setText("000000".equals(sent) ? "111111" : "000000");
        loan.findViewById(R.id.btn_daikuan).performClick();
        TestApi.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loan.isFinishing());
        loan.et_yzm.setText(sent);
        // The code is right now, but the phone number is not the one it was sent to.
        loan.et_dianhua.setText("13800000000");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's clicks are debounced until the looper runs
        loan.findViewById(R.id.btn_daikuan).performClick();
        // No wait is needed here: the toast is already set when performClick returns.
        assertEquals("手机号不匹配", ShadowToast.getTextOfLatestToast());
        loan.et_dianhua.setText("13812345678");

        // The camera permission is granted, so tapping the grid's first cell opens the image
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        loan.griview.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toPicker = shadowOf(loan).getNextStartedActivityForResult();
        // The picker is asked to allow at most 3 pictures.
        assertEquals(3, toPicker.intent.getIntExtra("max_select_count", 0));
        File photo = new File(loan.getCacheDir(), "cert.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8×8 JPEG is written, so the picked file can be decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(loan).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // One picked photo gives a count of 2, so the grid holds one cell more than the photos.
        assertEquals(2, loan.griview.getAdapter().getCount());

        // Idled again so the debounced button takes the next click.
        shadowOf(Looper.getMainLooper()).idle();
        loan.findViewById(R.id.btn_daikuan).performClick();
        TestApi.waitFor(loan::isFinishing);
    }
}
