/*
 * Tests the camp page started with campId 12. A camp with isStudy false shows its price, and
 * signing up leads to order confirmation. A camp with isStudy true and a realName goes straight to
 * study and closes the page. One with isStudy true and no realName opens a join dialog on 去学习
 * after camp/getCampById. With authentication 0 the dialog sends camp/joinCamp; with 1 it sends
 * camp/joinCamp_V2 after a camera shot. A refused join in either case must leave the dialog on
 * step 2. allowTheCamera and assertOnTheNameStep are also used by CampHomeActivityTest.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.entity.CourseOrderBean;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CampCompanyClassActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void notJoinedCampShowsItsPriceAndSignUpGoesToOrderConfirmation() throws Exception {
        ServerRule.signIn("7", "tok");
        // isStudy false marks a camp not yet joined.
        server.answer("campGroup/campInfo", "{\"code\":200,\"data\":{\"campId\":12,\"campName\":\"Java 学堂\","
                + "\"price\":99,\"campState\":1,\"isStudy\":false}}");
        CampCompanyClassActivity activity = start();

        // The intent's campId is sent as a query parameter on campInfo.
        assertEquals("12", server.awaitAnswer().getRequestUrl().queryParameter("campId"));
        assertEquals("Java 学堂", text(activity, R.id.tv_title));
        // An integer price of 99 is still shown with two decimals.
        assertEquals("99.00", text(activity, R.id.tv_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sign_up).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_go_study).getVisibility());

        activity.findViewById(R.id.tv_sign_up).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        CourseOrderBean order = (CourseOrderBean) next.getSerializableExtra("orderInfo");
        assertEquals(12, order.getCourseId());
        assertEquals(6, order.getCourseType());
        assertEquals(99, order.getPrice(), 0.001);
    }

    @Test
    public void joinedCampGoesStraightToStudy() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("campGroup/campInfo", "{\"code\":200,\"data\":{\"campId\":12,\"campName\":\"Java 学堂\","
                + "\"price\":99,\"campState\":1,\"isStudy\":true,\"realName\":\"张三\"}}");
        CampCompanyClassActivity activity = start();
        server.awaitAnswer();

        // For a joined camp the price is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_price).getVisibility());
        activity.findViewById(R.id.tv_go_study).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCampDetailActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("campId", 0));
        // The page finishes after starting the study screen, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    /** A joined camp without a name asks for one; a refused join keeps the dialog on the name step. */
    @Test
    public void refusedJoinStaysOnTheNameStep() throws Exception {
        ServerRule.signIn("7", "tok");
        // Three answers, one per path, are registered up front and used as the screen reaches each
        // step.
        server.answer("campGroup/campInfo", "{\"code\":200,\"data\":{\"campId\":12,\"campState\":1,\"isStudy\":true}}");
        server.answer("camp/getCampById", "{\"code\":200,\"data\":{\"campId\":12,\"authentication\":0}}");
        // The refusal's msg is what the screen shows as a toast.
        server.answer("camp/joinCamp", "{\"code\":400,\"msg\":\"名额已满\"}");
        CampCompanyClassActivity activity = start();
        Dialog join = openJoinDialog(activity);
        ((TextView) join.findViewById(R.id.et_real_name)).setText("张三");
        join.findViewById(R.id.btn_submit_step_2).performClick();

        // The typed name is sent as the realName query parameter.
        assertEquals("张三", server.awaitAnswer().getRequestUrl().queryParameter("realName"));
        assertEquals("名额已满", ShadowToast.getTextOfLatestToast());
        assertOnTheNameStep(join);
    }

    /** With real-name authentication the join goes with the face photo; a refused one stays on the name step. */
    @Test
    public void refusedFaceJoinStaysOnTheNameStep() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("campGroup/campInfo", "{\"code\":200,\"data\":{\"campId\":12,\"campState\":1,\"isStudy\":true}}");
        server.answer("camp/getCampById", "{\"code\":200,\"data\":{\"campId\":12,\"authentication\":1}}");
        server.answer("camp/joinCamp_V2", "{\"code\":400,\"msg\":\"人脸认证失败\"}");
        // Set up before the submit, so that the permission check passes and the capture intent
        // finds an activity when the button is tapped.
        allowTheCamera();
        CampCompanyClassActivity activity = start();
        Dialog join = openJoinDialog(activity);
        ((TextView) join.findViewById(R.id.et_real_name)).setText("张三");
        ((TextView) join.findViewById(R.id.et_real_code)).setText("11010519491231002X");
        join.findViewById(R.id.btn_submit_step_2).performClick();
        // The started intent is the capture request; it is kept so that its result can be
        // delivered back.
        Intent shot = shadowOf(activity).getNextStartedActivity();
        // No camera runs, so the test writes an 8 by 8 JPEG itself at the path the activity chose
        // for the photo.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(activity.currentPhotoPath));
        // Delivers RESULT_OK for the capture as if a photo had been taken, which makes the screen
        // send the joinCamp_V2 request.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);

        assertEquals("/camp/joinCamp_V2", server.awaitAnswer().getRequestUrl().encodedPath());
        assertEquals("人脸认证失败", ShadowToast.getTextOfLatestToast());
        assertOnTheNameStep(join);
    }

    /** Grants the camera, installs a camera app and mounts the storage that the face-photo join uses. */
    static void allowTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // capture intent resolves.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // External storage is reported as mounted, since the photo file is kept there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The permission asker finds the top activity through utilcode, which tracks this run's app as its
        // file provider does at the app's start (Robolectric keeps utilcode's statics from earlier tests).
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Taps 去学习 on a joined camp without a name and returns the join dialog it opens. */
    private Dialog openJoinDialog(CampCompanyClassActivity activity) throws Exception {
        // Takes the campInfo request sent while the page was set up.
        server.awaitAnswer();
        activity.findViewById(R.id.tv_go_study).performClick();
        // Waits for the getCampById answer, which decides the dialog's form, before the dialog is
        // read.
        server.awaitAnswer();
        return ShadowDialog.getLatestDialog();
    }

    /** A refused join leaves the dialog on the name step. */
    static void assertOnTheNameStep(Dialog join) {
        assertEquals(View.VISIBLE, join.findViewById(R.id.ll_step_2).getVisibility());
        assertEquals(View.GONE, join.findViewById(R.id.ll_step_3).getVisibility());
    }

    private static CampCompanyClassActivity start() {
        // CampCompanyActivity starts it with the tapped camp's campId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampCompanyClassActivity.class).putExtra("campId", 12);
        return Robolectric.buildActivity(CampCompanyClassActivity.class, intent).setup().get();
    }

    private static String text(CampCompanyClassActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
