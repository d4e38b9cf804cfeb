/*
 * Opens the booking form from building "2"'s page and checks that the form shows that building's
 * name and average price. Submitting with only a name must show the phone prompt toast and leave
 * the form open. Once a phone number is added, the submit must close the form and end on the
 * success toast.
 */
package com.selnolin.secondhand_house;

import android.widget.EditText;
import android.widget.TextView;

import com.selnolin.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class YuYueKanFangActivityTest {

    @Test
    public void bookingNeedsAPhoneThenIsSent() throws Exception {
        TestApi.start();
        XinFangInfoActivity building = XinFangInfoActivityTest.open("2");
        final YuYueKanFangActivity form = Robolectric.buildActivity(YuYueKanFangActivity.class,
                XinFangInfoActivityTest.tap(building, R.id.tv_yuyue)).setup().get();
        assertEquals("中州府", ((TextView) form.findViewById(R.id.tv_yuyue_name)).getText().toString());
        assertEquals("均价11500元/平", ((TextView) form.findViewById(R.id.tv_yuyue_junjia)).getText().toString());

        ((EditText) form.findViewById(R.id.et_yuyue_name)).setText("李女士");
        form.findViewById(R.id.btn_yuyue).performClick();
        // The check stops at the missing phone before anything is sent, so the form stays open.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_yuyue_tel)).setText("13900000002");
        form.findViewById(R.id.btn_yuyue).performClick();
        // Sending completes later, so the test waits for the form to finish before reading the
        // latest toast.
        TestApi.waitFor(form::isFinishing);
        assertEquals("预约成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
    }
}
