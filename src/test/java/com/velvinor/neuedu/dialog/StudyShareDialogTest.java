/*
 * Builds a StudyShareDialog directly on a bare activity with sample study data and checks the
 * three figures on its share card. It then taps the tv_share_wx button as an unverified user. A
 * second dialog must ask for sign-in and real-name verification while the share card stays open.
 */
package com.velvinor.neuedu.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.response.StudyDataResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudyShareDialogTest {

    @Test
    public void showsTheStudyCardAndAsksAnUnverifiedUserToVerifyBeforeSharing() {
        // Sets the user's auth state to 0, which this test relies on as unverified, so sharing is
        // refused.
        NeuEduApplication.getAppConfig().setUserAuth(0);
        StudyDataResponse.DataBean data = new StudyDataResponse.DataBean();
        data.setTodayHour("1.8");
        data.setTotalHour("9");
        data.setCourseCount("3");
        // As StudyFragment opens it from the study centre with the user's study data.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudyShareDialog share = new StudyShareDialog(activity, activity, data, "https://files.example/bg.png", null, null);
        share.show();

        // The expected strings are the card's rendering of the inputs above: the hours with two
        // decimals and the course count as given.
        assertEquals("2.00", text(share, R.id.tv_today_hour_share));
        assertEquals("10.00", text(share, R.id.tv_total_hour_share));
        assertEquals("3", text(share, R.id.tv_course_quantity_share));

        share.findViewById(R.id.tv_share_wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // assertNotSame proves the prompt is a new dialog rather than the share card itself.
        assertNotSame(share, prompt);
        assertEquals("登录并完成实名认证后才能分享", text(prompt, R.id.tv_msg));
        assertTrue(share.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
