/*
 * Tests the two-tab search results screen. Each tab is a fragment in a ViewPager, looked up by the
 * tag FragmentPagerAdapter gives it: "android:switcher:<pager id>:<position>". Each tab sends its
 * own POST to course/searchCourse, the two differing only in searchType 1 or 2, and both get the
 * same canned answer. The tests cover the first load, a new search typed into the box, and loading
 * a second page in each tab. tab returns a tab's root view, and firstRow binds that tab's first
 * row directly rather than through a layout pass.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bothTabsSearchTheQueryAndListTheirCourses() throws Exception {
        // One answer carries both single-course and cert fields, so whichever tab binds it finds
        // the fields its row reads.
        server.answer("course/searchCourse", "{\"code\":200,\"totalrows\":1,\"data\":[{\"courseId\":4,"
                + "\"courseName\":\"Java入门\",\"payPrice\":0,\"specialStatus\":0,\"visitQuantity\":\"30\","
                + "\"certCourseId\":8,\"certCourseName\":\"Java认证\",\"certCoursePrice\":\"99.0\",\"userTotal\":\"60\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search", "java");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();

        // The two tabs' requests can arrive in either order, so the bodies go into a set and are
        // checked by membership. bodies.toString() is the failure message, showing what was
        // actually sent.
        Set<String> bodies = new HashSet<>();
        bodies.add(server.awaitAnswer().getBody().readUtf8());
        bodies.add(server.awaitAnswer().getBody().readUtf8());
        assertTrue(bodies.toString(), bodies.contains("currentPage=1&pageSize=10&searchType=1&courseName=java"));
        assertTrue(bodies.toString(), bodies.contains("currentPage=1&pageSize=10&searchType=2&courseName=java"));

        RecyclerView.ViewHolder cert = firstRow(activity, 0);
        assertEquals("Java认证", text(cert, R.id.tv_name));
        // As on the cert search screen, userTotal "60" shows as "900人学习". The price string "99.0"
        // is shown as given.
        assertEquals("900人学习", text(cert, R.id.tv_num));
        assertEquals("99.0", text(cert, R.id.tv_price));
        RecyclerView.ViewHolder single = firstRow(activity, 1);
        assertEquals("Java入门", text(single, R.id.tv_name));
        // payPrice 0 shows as "免费" instead of a price, and visitQuantity "30" shows as "630人学习".
        assertEquals("免费", text(single, R.id.tv_special_price));
        assertEquals("630人学习", text(single, R.id.tv_num));
    }

    @Test
    public void enterInTheBoxSearchesBothTabsAgain() throws Exception {
        server.answer("course/searchCourse", "{\"code\":200,\"totalrows\":0,\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search", "java");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // Drains the two requests from setup, so the awaits further down see only what the new
        // search sends.
        server.awaitAnswer();
        server.awaitAnswer();

        EditText box = activity.findViewById(R.id.et_search);
        // A whitespace-only query only raises the toast. The python checks below depend on this,
        // because any request sent here would be returned by the next awaitAnswer first.
        box.setText("  ");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        box.setText("python");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Set<String> bodies = new HashSet<>();
        bodies.add(server.awaitAnswer().getBody().readUtf8());
        bodies.add(server.awaitAnswer().getBody().readUtf8());
        assertTrue(bodies.toString(), bodies.contains("currentPage=1&pageSize=10&searchType=1&courseName=python"));
        assertTrue(bodies.toString(), bodies.contains("currentPage=1&pageSize=10&searchType=2&courseName=python"));
    }

    @Test
    public void loadingMoreAddsTheNextPageInBothTabs() throws Exception {
        // totalrows 2 with one item per answer leaves a second page to load. Every call, page 2
        // included, gets this same single item.
        server.answer("course/searchCourse", "{\"code\":200,\"totalrows\":2,\"data\":[{\"courseId\":4,"
                + "\"visitQuantity\":\"30\",\"userTotal\":\"60\",\"certCoursePrice\":\"99.0\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search", "java");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        server.awaitAnswer();
        server.awaitAnswer();

        // For each tab, autoLoadMore must request currentPage=2. The list then holds 2 items: 1
        // from the first page plus 1 appended, not replaced.
        for (int page = 0; page < 2; page++) {
            ((SmartRefreshLayout) tab(activity, page).findViewById(R.id.refreshLayout)).autoLoadMore();
            assertTrue(server.awaitAnswer().getBody().readUtf8().startsWith("currentPage=2&"));
            assertEquals(2, ((RecyclerView) tab(activity, page).findViewById(R.id.rv_course_list)).getAdapter().getItemCount());
        }
    }

    /**
     * Finds the tab fragment by the pager adapter's tag format. If the fragment was never added,
     * getView is called on null and throws.
     */
    private static View tab(SearchResultActivity activity, int page) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cert_view_pager + ":" + page).getView();
    }

    private static RecyclerView.ViewHolder firstRow(SearchResultActivity activity, int page) {
        Fragment tab = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cert_view_pager + ":" + page);
        RecyclerView list = tab.getView().findViewById(R.id.rv_course_list);
        // Checking for exactly one item first also confirms that each tab loaded the first page.
        assertEquals(1, list.getAdapter().getItemCount());
        // Creates a holder of view type 0 and binds item 0 by hand, so the row's texts can be read
        // without measuring or laying out the list.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        return row;
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
