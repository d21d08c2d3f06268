/*
 * Checks the bottom sheet opened from a camp row in the "my camps" tab of the camp home screen.
 * openSheetOfMyCamp signs in, loads one camp, lays out the list and taps the row's edit icon with
 * touch events. From the sheet, one case quits through a confirm dialog and expects the camp list
 * reload to show the empty state. The other renames through an edit dialog and expects the name
 * trimmed. Both read the requests the server rule recorded and the toasts shown.
 */
package com.velvinor.neuedu.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class CampBottomDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void quittingACampFromTheSheetLeavesItAndReloadsMyCamps() throws Exception {
        // Registered before the screen opens, so the quit request finds it later.
        server.answer("camp/quitCamp", "{\"code\":200,\"msg\":\"ok\"}");
        // The returned activity is kept to inspect the my-camps tab after the reload.
        CampHomeActivity activity = openSheetOfMyCamp();
        // The sheet is the latest dialog because the icon tap in the helper opened it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_quite_camp).performClick();
        // Runs the click's posted work so the confirm dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is now the latest one, so the sheet must be kept from the earlier
        // lookup.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出", ((TextView) confirm.findViewById(R.id.btn_submit)).getText().toString());
        // The list now answers with no camps, so the reload after quitting leaves the tab empty.
        server.answer("camp/list", "{\"code\":200,\"totalrows\":0,\"data\":[]}");
        confirm.findViewById(R.id.btn_submit).performClick();

        // The quit request comes first, before the list reload.
        HttpUrl quit = server.awaitAnswer().getRequestUrl();
        assertEquals("/camp/quitCamp", quit.encodedPath());
        // Camp 12 is the one in the row the helper tapped.
        assertEquals("12", quit.queryParameter("campId"));
        // The token from signIn is sent as a query parameter.
        assertEquals("tok", quit.queryParameter("token"));
        // Waits for the reload so the empty state below reflects it.
        server.awaitAnswer(); // my camps reload
        assertEquals("已成功退出学习营", ShadowToast.getTextOfLatestToast());
        // A successful quit also closes the sheet.
        assertEquals(false, sheet.isShowing());
        // The tag follows the format a FragmentPagerAdapter gives its pages, view pager id then
        // position; position 1 is the my-camps page.
        View myCamps = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.camp_view_pager + ":1").getView();
        // With zero rows the empty view shows, with its join prompt.
        assertEquals(View.VISIBLE, myCamps.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("加入政企学堂", ((TextView) myCamps.findViewById(R.id.tv_join_camp)).getText().toString());
    }

    @Test
    public void renamingFromTheSheetSendsTheNewName() throws Exception {
        // Only the rename reply is needed beyond what the helper registers.
        server.answer("camp/editRealName", "{\"code\":200,\"msg\":\"ok\"}");
        openSheetOfMyCamp();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's rename entry opens a separate edit dialog.
        sheet.findViewById(R.id.tv_edit_real_name).performClick();
        // Lets the edit dialog appear before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.et_real_name);
        // The field is prefilled with the camp row's realName from the list reply.
        assertEquals("张三", name.getText().toString());
        // Leading and trailing spaces test that the name is trimmed before sending.
        name.setText(" 张小三 ");
        edit.findViewById(R.id.btn_submit).performClick();

        HttpUrl rename = server.awaitAnswer().getRequestUrl();
        assertEquals("/camp/editRealName", rename.encodedPath());
        // The name arrives without the spaces typed around it.
        assertEquals("张小三", rename.queryParameter("realName"));
        assertEquals("12", rename.queryParameter("campId"));
        assertEquals("姓名修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(false, sheet.isShowing());
    }

    /** Opens the sheet the way the user does: the edit icon of a camp row in CampHomeActivity's "我的学堂" tab. */
    private CampHomeActivity openSheetOfMyCamp() throws Exception {
        // The camp list requests here are made with this signed-in token.
        ServerRule.signIn("7", "tok");
        // One camp with id 12 and realName 张三, the values both cases check.
        server.answer("camp/list", "{\"code\":200,\"totalrows\":1,\"data\":[{\"campId\":12,\"campName\":\"Java 学堂\","
                + "\"startTime\":\"2026-03-01\",\"endTime\":\"2026-06-30\",\"campState\":1,\"realName\":\"张三\"}]}");
        // currentIndex 0 opens the first tab, yet the my-camps list is still reached by id below.
        CampHomeActivity activity = Robolectric.buildActivity(CampHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CampHomeActivity.class).putExtra("currentIndex", 0)).setup().get();
        // Drains every request the screen made, stopping once awaitAnswer yields null.
        while (server.awaitAnswer() != null) {
            // both tabs load their data
        }
        RecyclerView list = activity.findViewById(R.id.rv_my_camp_list);
        // A fixed 480 by 800 measure and layout gives the list real row positions, so a touch can
        // land on the icon.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The first row's edit icon is the target.
        View edit = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_comp_edit);
        Rect at = new Rect(0, 0, edit.getWidth(), edit.getHeight());
        // Converts the icon's bounds into the list's coordinates, where the touch events are
        // dispatched.
        list.offsetDescendantRectToMyCoords(edit, at);
        long now = SystemClock.uptimeMillis();
        // Down and up at the icon's center, at one instant, count as a tap on it.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
