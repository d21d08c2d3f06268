/*
 * Checks that the discounted-course screen, started without extras and without signing in,
 * requests the special course list on start. It puts the answer into its
 * HomePreferentialCourseAdapter unchanged, including the special price.
 */
package com.velvinor.neuedu.activities.preferential;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.adapter.HomePreferentialCourseAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferentialActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheSpecialPriceCourses() throws Exception {
        server.answer("course/specialCourse", "{\"code\":200,\"data\":["
                + "{\"courseId\":5,\"courseName\":\"Excel 技巧\",\"price\":99.0,\"specialPrice\":9.9},"
                + "{\"courseId\":6,\"courseName\":\"PPT 设计\",\"price\":59.0,\"specialPrice\":0}]}");
        // As the home page's discount-section "more" link starts it, with no extras.
        PreferentialActivity activity = Robolectric.buildActivity(PreferentialActivity.class).setup().get();

        assertEquals("//course/specialCourse", server.awaitAnswer().getPath());
        // The data list is read straight from the adapter, so no layout pass is needed.
        RecyclerView list = activity.findViewById(R.id.rv_preferential);
        HomePreferentialCourseAdapter adapter = (HomePreferentialCourseAdapter) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        assertEquals("Excel 技巧", adapter.getData().get(0).getCourseName());
        // specialPrice is a double, so it is compared within 0.001, because 9.9 has no exact
        // binary form.
        assertEquals(9.9, adapter.getData().get(0).getSpecialPrice(), 0.001);
    }
}
