/*
 * Tests the cert-type screen. The typeId extra is posted as the request body, and the answer's
 * top-level typeName becomes the title. Each sub-type is a row showing how many levels it holds;
 * expanding a row shows a nested list of levels, and applying for one opens the course detail with
 * that level's certCourseId. laidOut forces layout on both the outer and the nested list.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SpecialTechnicalCertificationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void opensACertTypeAndAppliesForOneOfItsLevels() throws Exception {
        // Three levels of nesting. The outer entry gives the title, its subTypes are the rows, and
        // each row's subTypes are the levels that carry a certCourseId.
        server.answer("cert/getAppCertTypeList", "{\"code\":200,\"data\":[{\"typeName\":\"专项技能认证\","
                + "\"subTypes\":[{\"typeName\":\"电工\",\"description\":\"持证上岗\",\"subTypes\":["
                + "{\"certCourseId\":51,\"typeName\":\"初级电工\",\"description\":\"零基础\"},"
                + "{\"certCourseId\":52,\"typeName\":\"中级电工\",\"description\":\"一年经验\"}]}]}]}");
        // The square's top row starts this screen with the type id as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialTechnicalCertificationActivity.class)
                .putExtra("typeId", "12");
        SpecialTechnicalCertificationActivity activity = Robolectric.buildActivity(SpecialTechnicalCertificationActivity.class, intent)
                .setup().get();
        RecordedRequest request = server.awaitAnswer();
        // The string extra is sent as-is in the body, with no token.
        assertEquals("typeId=12", request.getBody().readUtf8());

        assertEquals("专项技能认证", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View type = laidOut(activity.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("电工", text(type, R.id.tv_title));
        // The 2 counts the row's two nested subTypes (初级电工 and 中级电工).
        assertEquals("包含2个报考梯度", text(type, R.id.tv_num));
        type.findViewById(R.id.rl_more).performClick();
        // The row is fetched again after a new layout, because expanding can rebind the outer
        // list.
        type = laidOut(activity.findViewById(R.id.rv_list)).getChildAt(0);
        // Searched from the row's own view, so this finds the nested list and not the outer list
        // that shares the rv_list id.
        RecyclerView levels = type.findViewById(R.id.rv_list);
        assertEquals(View.VISIBLE, levels.getVisibility());
        // The nested list needs its own layout pass before its children exist.
        View second = laidOut(levels).getChildAt(1);
        assertEquals("中级电工", text(second, R.id.tv_name));
        second.findViewById(R.id.bt_appi).performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicCertCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 52 is the certCourseId of 中级电工, the second level.
        assertEquals(52, detail.getIntExtra("certCourseId", 0));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
