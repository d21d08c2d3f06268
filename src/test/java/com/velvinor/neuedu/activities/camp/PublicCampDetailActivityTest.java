/*
 * Checks that the public camp detail screen asks camp/campDetail for the campId from its intent.
 * It must show the returned courses as groups of an ExpandableListView, with each course's
 * chapters as that group's children.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublicCampDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheCampsCoursesWithTheirChapters() throws Exception {
        // Two courses: the first has two chapters, one of which holds a section; the second has no
        // chapters. The child count below shows that sections do not add children.
        server.answer("camp/campDetail", "{\"code\":200,\"data\":{\"course\":["
                + "{\"courseName\":\"Java 基础\",\"courseDescription\":\"入门\",\"chapterVos\":["
                + "{\"chapterName\":\"第一章 语法\",\"sectionVos\":[{\"sectionName\":\"1.1 变量\"}]},"
                + "{\"chapterName\":\"第二章 类\",\"sectionVos\":[]}]},"
                + "{\"courseName\":\"数据库\",\"courseDescription\":\"SQL\",\"chapterVos\":[]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicCampDetailActivity.class)
                .putExtra("campId", 9);
        PublicCampDetailActivity activity = Robolectric.buildActivity(PublicCampDetailActivity.class, intent).setup().get();

        RecordedRequest request = server.awaitAnswer();
        // The campId travels as a query parameter rather than in the path, so the encoded path and
        // the parameter are checked separately.
        assertEquals("/camp/campDetail", request.getRequestUrl().encodedPath());
        assertEquals("9", request.getRequestUrl().queryParameter("campId"));
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.elv_course)).getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Java 基础", adapter.getGroup(0));
        assertEquals(2, adapter.getChildrenCount(0));
        // The child text is the chapter name indented by two spaces.
        assertEquals("  第二章 类", adapter.getChild(0, 1));
        // A course with an empty chapterVos array gives a group with no children.
        assertEquals(0, adapter.getChildrenCount(1));
    }
}
