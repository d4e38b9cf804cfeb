/*
 * Robolectric tests for identity verification, reached from the personal info screen. One test
 * submits a name, an ID number and two photos picked through a faked gallery result, then reads
 * the stored status, number and uploaded back image from the server. The other logs in an account
 * whose check passed and checks that the result screen masks the name and number and hides its
 * button.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifiedActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    /**
     * Opens personal info and clicks its attest row. The returned Intent leads to the form for a
     * new user, or to the result screen with a "result" extra for a checked one.
     */
    private static Intent attestFromPersonInfo() {
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        info.findViewById(R.id.ll_psInfo_attest).performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    /**
     * Clicks a photo row, chooses the gallery option in the dialog, then answers the recorded
     * picker Intent with RESULT_OK and a one-entry "selected_result" list. That list holds the
     * path of a 320 by 200 picture made by AccountKit.picture.
     */
    private static void pickPhoto(VerifiedActivity verified, int row, String name) throws Exception {
        verified.findViewById(row).performClick();
        assertTrue(AccountKit.click(AccountKit.dialog(), "从相册选择"));
        Intent picker = shadowOf(verified).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(AccountKit.picture(name, 320, 200).getAbsolutePath()));
        shadowOf(verified).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_result", picked));
    }

    @Test
    public void theIdPhotosAreSentAndTheCheckWaits() throws Exception {
        JSONObject user = AccountKit.logInNewUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class, attestFromPersonInfo()).setup().get();
        ((EditText) verified.findViewById(R.id.et_verified_name)).setText("李四");
        ((EditText) verified.findViewById(R.id.et_verified_gender)).setText("110105194912310021");
        // The first number is rejected with a format toast; the same digits ending in X are
        // accepted by the later submit.
        verified.findViewById(R.id.tv_nav_right).performClick();
        assertEquals("身份证号格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) verified.findViewById(R.id.et_verified_gender)).setText("11010519491231002X");
        pickPhoto(verified, R.id.ll_verified_1, "front.png");
        pickPhoto(verified, R.id.ll_verified_2, "back.png");
        verified.findViewById(R.id.tv_nav_right).performClick();
        // The screen stores id_status "2" once the submission is accepted; the stored record is
        // then read back through a fresh server login.
        TestApi.waitFor(() -> "2".equals(AppConfig.getInstance().getString("id_status", "")));
        JSONObject stored = AccountKit.post("service", "User.Login", "mobile", user.getString("user_tel"), "password", "123456").getJSONObject("data");
        assertEquals("11010519491231002X", stored.getString("id_number"));
        assertTrue(stored.getString("id_back").startsWith(System.getProperty("server.url") + "img/id_back_"));
        // The back photo URL must sit under the server's img path, and its fetched bytes must
        // decode as an image, so the upload arrived whole.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(TestApi.fetch(stored.getString("id_back")))));
    }

    @Test
    public void aPassedCheckShowsTheMaskedIdentity() throws Exception {
        AccountKit.logIn(AccountKit.post("service", "User.Login", "mobile", "13800000001", "password", "123456").getJSONObject("data"));
        Intent intent = attestFromPersonInfo();
        // For a passed account the attest row leads to the result screen, carrying result "1".
        assertEquals("1", intent.getStringExtra("result"));
        VerifiedReaultActivity result = Robolectric.buildActivity(VerifiedReaultActivity.class, intent).setup().get();
        assertEquals("已通过", ((TextView) result.findViewById(R.id.tv_verifiedResult_state)).getText().toString());
        assertEquals("*三", ((TextView) result.findViewById(R.id.tv_verifiedResult_name)).getText().toString());
        // Of the 18 characters only the first four and last four digits stay visible; the ten in
        // between are stars.
        assertEquals("4103**********1234", ((TextView) result.findViewById(R.id.tv_verifiedResult_IdNum)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.btn_verifiedResult).getVisibility());
    }
}
