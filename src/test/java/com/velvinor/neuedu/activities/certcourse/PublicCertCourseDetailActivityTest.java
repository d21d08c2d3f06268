/*
 * Checks the public cert course detail screen, which sends three requests on start: the course
 * detail, a related list and an other-recommend list. It verifies how the detail and related
 * requests carry the certCourseId, and that the outline ExpandableListView shows courses and
 * chapters and grows when a group opens. It also checks that the fragment in fl_related fills both
 * of its lists.
 */
package com.velvinor.neuedu.activities.certcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PublicCertCourseDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsCourseOutlineAndRelatedCertCourses() throws Exception {
        ServerRule.signIn("7", "tok");
        // The first course has one chapter with two sections; the second has no chapters.
        server.answer("cert/courseDetail", "{\"code\":200,\"data\":{\"certCourseName\":\"人工智能训练师\","
                + "\"certCourseDescription\":\"三门课完成认证\",\"course\":["
                + "{\"courseName\":\"Python 基础\",\"courseDescription\":\"入门\",\"chapterVos\":["
                + "{\"chapterName\":\"第一章 变量\",\"sectionVos\":[{\"sectionName\":\"1.1 数字\"},{\"sectionName\":\"1.2 字符串\"}]}]},"
                + "{\"courseName\":\"机器学习\",\"courseDescription\":\"进阶\",\"chapterVos\":[]}]}}");
        // certCoursePrice is sent as the string 0.0 here and as numbers below, so the screen is
        // fed both forms.
        server.answer("cert/getRelatedCertList", "{\"code\":200,\"data\":["
                + "{\"certCourseId\":5,\"certCourseName\":\"数据标注员\",\"certCoursePrice\":\"0.0\",\"userTotal\":3}]}");
        server.answer("cert/getOtherRecommendList", "{\"code\":200,\"data\":["
                + "{\"certCourseId\":6,\"certCourseName\":\"网络安全员\",\"certCoursePrice\":99,\"userTotal\":30},"
                + "{\"certCourseId\":8,\"certCourseName\":\"云计算工程师\",\"certCoursePrice\":0,\"userTotal\":1}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicCertCourseDetailActivity.class)
                .putExtra("certCourseId", 9);
        PublicCertCourseDetailActivity activity = Robolectric.buildActivity(PublicCertCourseDetailActivity.class, intent)
                .setup().get();

        // Requests are keyed by their path without the query, because they may arrive in any order
        // and the detail path carries a query string.
        Map<String, RecordedRequest> requests = new HashMap<>();
        while (requests.size() < 3) {
            RecordedRequest request = server.awaitAnswer();
            requests.put(request.getPath().split("\\?")[0], request);
        }
        String detailPath = requests.get("/cert/courseDetail").getPath();
        assertTrue(detailPath, detailPath.contains("certCourseId=9") && detailPath.contains("token=tok"));
        // The related list request sends its data as a form body, and the certCourseId 9 goes
        // there under the name typeId.
        assertTrue(requests.get("/cert/getRelatedCertList").getBody().readUtf8().contains("typeId=9"));

        assertEquals("人工智能训练师", text(activity, R.id.tv_cert_course_name));
        assertEquals("三门课完成认证", text(activity, R.id.tv_cert_course_description));
        ExpandableListView outline = activity.findViewById(R.id.elv_course_list);
        assertEquals(2, outline.getExpandableListAdapter().getGroupCount());
        assertEquals("Python 基础", outline.getExpandableListAdapter().getGroup(0));
        // The outline's height is read from its layout params, and expanding a group must raise
        // it.
        int collapsedHeight = outline.getLayoutParams().height;
        outline.expandGroup(0);
        // Chapter names appear as children indented by two spaces.
        assertEquals("  第一章 变量", outline.getExpandableListAdapter().getChild(0, 0));
        assertTrue(outline.getLayoutParams().height > collapsedHeight);

        // Both lists sit in the single fragment hosted in fl_related: rv_List holds the one
        // related course and rv_other the two recommendations.
        Fragment related = activity.getSupportFragmentManager().findFragmentById(R.id.fl_related);
        assertEquals(1, ((RecyclerView) related.getView().findViewById(R.id.rv_List)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) related.getView().findViewById(R.id.rv_other)).getAdapter().getItemCount());
    }

    private static String text(PublicCertCourseDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
