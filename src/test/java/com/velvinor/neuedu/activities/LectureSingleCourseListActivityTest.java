/*
 * Exercises the single-course list screen, which loads course/pageCourse for its courseType extra
 * as soon as it opens. The first test checks the request, the fixed heading, and how free and
 * special-price rows are bound. It also checks that the right-hand title button opens the search
 * screen for the same type. The second test checks paging: after a failed page-two load, the next
 * load-more asks for page two again. The row helper binds a fresh view holder for a position, so a
 * row can be read without depending on which children the list has laid out.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LectureSingleCourseListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheSingleCoursesWithPricesAndSearchesThatType() throws Exception {
        // The two rows cover both price cases: payPrice 0 with no special offer, and a payPrice of
        // 99 with specialPrice 49.5 and specialStatus 1.
        server.answer("course/pageCourse", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"courseId\":3,\"courseType\":2,\"courseName\":\"Java入门\",\"payPrice\":0,\"specialStatus\":0},"
                + "{\"courseId\":4,\"courseType\":2,\"courseName\":\"Spring实战\",\"payPrice\":99,\"specialPrice\":49.5,\"specialStatus\":1}]}");
        // As the home page's "more single courses" opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureSingleCourseListActivity.class).putExtra("courseType", 2);
        LectureSingleCourseListActivity activity = Robolectric.buildActivity(LectureSingleCourseListActivity.class, intent).setup().get();

        // The first page is requested on open, with no user action, so it is awaited straight
        // away.
        String path = server.awaitAnswer().getPath();
        assertTrue(path, path.startsWith("/course/pageCourse?courseType=2&typeId=&courseName=&currentPage=1&pageSize=10"));
        assertEquals("甄选新课", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());
        View free = row(list, 0);
        assertEquals("Java入门", text(free, R.id.tv_course_name));
        // A zero payPrice shows as the free label in the special-price slot rather than as a
        // number.
        assertEquals("免费", text(free, R.id.tv_special_price));
        View special = row(list, 1);
        // Prices are formatted to two decimals, so 49.5 shows as 49.50 and 99 as 99.00, and the
        // special marker is made visible.
        assertEquals("49.50", text(special, R.id.tv_special_price));
        assertEquals("99.00", text(special, R.id.tv_price));
        assertEquals(View.VISIBLE, special.findViewById(R.id.tv_special).getVisibility());

        // The right-hand title button starts the search screen and passes the list's course type
        // on as courseType.
        activity.findViewById(R.id.tv_right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("courseType", 0));
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextTryAsksForThatPageAgain() throws Exception {
        // totalrows 3 against two returned rows leaves one row unloaded, so a further page can be
        // requested.
        server.answer("course/pageCourse", "{\"code\":200,\"totalrows\":3,\"data\":["
                + "{\"courseId\":3,\"courseType\":2,\"courseName\":\"Java入门\",\"payPrice\":0,\"specialStatus\":0},"
                + "{\"courseId\":4,\"courseType\":2,\"courseName\":\"Spring实战\",\"payPrice\":0,\"specialStatus\":0}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureSingleCourseListActivity.class).putExtra("courseType", 2);
        LectureSingleCourseListActivity activity = Robolectric.buildActivity(LectureSingleCourseListActivity.class, intent).setup().get();
        server.awaitAnswer();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);

        // Deleting the stored answer under the rule's root leaves page two with no canned reply.
        // delete returning true confirms that the file was there.
        assertTrue(new File(server.getRoot(), "course/pageCourse.json").delete()); // the next page fails
        // autoLoadMore returning true shows that a load was started, and its request asks for page
        // 2.
        assertTrue(refresh.autoLoadMore());
        assertTrue(server.awaitAnswer().getPath().contains("currentPage=2"));
        // A second load-more asks for page 2 again, so a failed load must not advance the page
        // counter.
        assertTrue(refresh.autoLoadMore());
        assertTrue(server.awaitAnswer().getPath().contains("currentPage=2"));
    }

    private static View row(RecyclerView list, int position) {
        // Creates a holder of the right view type for the position and binds it directly through
        // the adapter.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
