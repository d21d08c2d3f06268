/*
 * Adds a FindTypeFragment to the main screen and answers its course type request with two top
 * types. It checks that the first type is selected. The right-hand sticky list must show that
 * type's sub-subtypes: Java and Python under 编程 plus UI under 设计, three rows in all. Clicking the
 * Python row must start LectureSingleCourseListActivity with its type id, and with its name as the
 * title.
 */
package com.velvinor.neuedu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.LectureSingleCourseListActivity;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.entity.response.FindTypeResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class FindTypeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheFirstTypesSubtypesAndOpensTheCoursesOfOne() throws Exception {
        server.answer("course/courseTypes", "{\"code\":200,\"data\":["
                + "{\"typeId\":1,\"typeName\":\"IT\",\"subTypes\":["
                + "{\"typeId\":11,\"typeName\":\"编程\",\"subTypes\":[{\"typeId\":111,\"typeName\":\"Java\"},{\"typeId\":112,\"typeName\":\"Python\"}]},"
                + "{\"typeId\":12,\"typeName\":\"设计\",\"subTypes\":[{\"typeId\":121,\"typeName\":\"UI\"}]}]},"
                + "{\"typeId\":2,\"typeName\":\"语言\",\"subTypes\":[]}]}");
        // No screen of the app holds this page; it is shown here in the main screen, a fragment host.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FindTypeFragment fragment = new FindTypeFragment();
        // commitNow attaches the fragment at once, so its view is created before the waiting loop
        // below starts.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String path;
        // Skips other requests the main screen sends until the exact course type path arrives. It
        // then waits about one second while idling the main looper, so the answer reaches both
        // lists.
        do {
            path = server.takeRequest().getPath();
        } while (!path.equals("/course/courseTypes"));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        NeuEduVerticalRecycleView left = fragment.getView().findViewById(R.id.rv_left_type);
        List<FindTypeResponse.DataBean> types = ((BaseQuickAdapter) left.getAdapter()).getData();
        assertEquals(2, types.size());
        assertTrue(types.get(0).isSelected());
        StickyListHeadersListView right = fragment.getView().findViewById(R.id.rv_right_tag);
        ListAdapter rows = right.getAdapter();
        assertEquals(3, rows.getCount());
        // getView builds row 1 with the inner ListView as parent; row 0 is Java and row 1 is
        // Python, the second child of 编程.
        View python = rows.getView(1, null, right.getWrappedList());
        assertEquals("Python", ((TextView) python.findViewById(R.id.tv_type_name)).getText().toString());

        // Clicking the built row, which is not attached to the list, is enough to start the
        // activity asserted below.
        python.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LectureSingleCourseListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(112, opened.getIntExtra("typeId", 0));
        assertEquals("Python", opened.getStringExtra("title"));
    }
}
