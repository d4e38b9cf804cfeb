/*
 * Tests the profile screen for a new user from AccountKit.logInNewUser, keeping the
 * ActivityController so a test can pause, resume or recreate the screen. The avatar tests go from
 * the avatar tap to the choice dialog, then the gallery or camera, then CropperActivity and the
 * upload, each result fed back with receiveResult. The last test edits nickname and sex and checks
 * them on the server through a fresh login.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {

    /**
     * Kept so tests can recreate or pause and resume the screen; info must be reassigned after
     * recreate, because the old instance is no longer the live one.
     */
    private ActivityController<PersonInfoActivity> controller;
    private PersonInfoActivity info;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        AccountKit.logInNewUser();
        controller = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        info = controller.get();
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /** With the permissions granted, taps the avatar, picks the dialog's choice and returns what it started. */
    private Intent photoFrom(String choice) {
        // Camera and storage permissions are granted before the tap, so the test follows the path
        // where they are already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.ll_psInfo_photo).performClick();
        assertTrue(AccountKit.click(AccountKit.dialog(), choice));
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void aPickedPhotoIsCroppedSquareAndUploaded() throws Exception {
        Intent pick = photoFrom("从相册选择");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 300×200 image is wider than tall, so a square crop keeps the shorter side and comes
        // out 200×200.
        File photo = AccountKit.picture("photo.png", 300, 200);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("path"));

        // Going back from the cropper must set no result; a second cropper is built from the same
        // intent for the confirmed crop.
        CropperActivity cancelled = Robolectric.buildActivity(CropperActivity.class, crop).setup().get();
        cancelled.findViewById(R.id.iv_nav_back).performClick();
        assertNull(shadowOf(cancelled).getResultIntent());
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop).setup().get();
        cropper.findViewById(R.id.tv_nav_right).performClick();
        Intent cropped = shadowOf(cropper).getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image's size into the options, without decoding
        // pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getStringExtra("path"), size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);

        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, cropped);
        // The upload has finished once user_logo holds a URL under the server.url system
        // property's img/logo_ path.
        TestApi.waitFor(() -> AppConfig.getInstance().getString("user_logo", "").startsWith(System.getProperty("server.url") + "img/logo_"));
        byte[] served = TestApi.fetch(AppConfig.getInstance().getString("user_logo", ""));
        // The file is fetched back from the server to check that the stored image is still 200
        // wide.
        assertEquals(200, ImageIO.read(new ByteArrayInputStream(served)).getWidth());
        TestApi.waitFor(() -> TestApi.loaded(info.ivPsInfoPhoto)); // the new avatar on 个人资料 and on 我的
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.waitFor(() -> TestApi.loaded((ImageView) main.findViewById(R.id.iv_mine_logo)));
    }

    @Test
    public void aCancelledShotOpensNoCropAndOneTakenWhileTheScreenWasRecreatedIsCropped() throws Exception {
        Intent camera = photoFrom("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled shot must start nothing, so no crop opens.
        shadowOf(info).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(info).getNextStartedActivity());

        // Recreated while the camera is out; the new instance must still know where the shot was
        // saved.
        info = controller.recreate().get();
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop path must end with the file name of the EXTRA_OUTPUT URI given to the camera.
        assertTrue(shadowOf(info).getNextStartedActivity().getStringExtra("path").endsWith("/" + shot.getLastPathSegment()));
    }

    @Test
    public void nicknameAndSexAreSaved() throws Exception {
        // A new user starts with sex 未知 and without real-name verification.
        assertEquals("未知", text(R.id.tv_psInfo_gender));
        assertEquals("未认证", text(R.id.tv_psInfo_attest));
        info.findViewById(R.id.ll_psInfo_nickname).performClick();
        final ChangeNiChengActivity nicheng = Robolectric.buildActivity(ChangeNiChengActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) nicheng.findViewById(R.id.et_nicheng)).setText("小王");
        nicheng.findViewById(R.id.tv_nav_right).performClick();
        TestApi.waitFor(nicheng::isFinishing);
        // Pausing and resuming makes the profile read the saved nickname again.
        controller.pause().resume();
        assertEquals("小王", text(R.id.tv_psInfo_nickname));

        info.findViewById(R.id.ll_psInfo_gender).performClick();
        assertTrue(AccountKit.click(AccountKit.dialog(), "女"));
        // Choosing 女 stores user_sex "2".
        TestApi.waitFor(() -> "2".equals(AppConfig.getInstance().getString("user_sex", "")));
        assertEquals("女", text(R.id.tv_psInfo_gender));
        // A fresh User.Login returns the saved nickname, which shows it reached the server and not
        // only the screen.
        assertEquals("小王", AccountKit.post("service", "User.Login", "mobile", AppConfig.getInstance().getString("user_tel", ""),
                "password", "123456").getJSONObject("data").getString("user_nickname"));
    }
}
