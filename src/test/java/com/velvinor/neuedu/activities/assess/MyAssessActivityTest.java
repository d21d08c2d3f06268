/*
 * Tests the my-assessments screen: after sign-in it loads assess/myList and splits the entries
 * into an unfinished and a finished tab, and it loads again when the user returns after a failed
 * first load. page() finds a tab's fragment by FragmentPagerAdapter's tag. row() lays the list out
 * at a fixed size so that view holders exist before one is looked up.
 */
package com.velvinor.neuedu.activities.assess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyAssessActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void splitsMyAssessmentsByProgressAndUnfinishedOneContinuesOnItsPage() throws Exception {
        ServerRule.signIn("7", "tok");
        // The first entry has an empty finishAt and module 40 and lands in tab 0; the second has a
        // finishAt and module 100 and lands in tab 1.
        server.answer("assess/myList", "{\"code\":200,\"data\":["
                + "{\"typeId\":5,\"renarenTypeId\":\"r5\",\"typeName\":\"职业性格测评\",\"module\":40,"
                + "\"createTime\":\"2026-03-01\",\"finishAt\":\"\",\"assessUrl\":\"https://h5.example/assess/r5\"},"
                + "{\"typeId\":6,\"renarenTypeId\":\"r6\",\"typeName\":\"职业兴趣测评\",\"module\":100,"
                + "\"createTime\":\"2026-02-01\",\"finishAt\":\"2026-02-03\",\"reportTitle\":\"兴趣报告\"}]}");
        // Nothing in the app starts it; it takes no extras.
        MyAssessActivity activity = Robolectric.buildActivity(MyAssessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAssessActivity.class)).setup().get();

        assertEquals("/assess/myList", server.awaitAnswer().getRequestUrl().encodedPath());
        TabLayout tabs = activity.findViewById(R.id.assess_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("未完成", tabs.getTabAt(0).getText().toString());
        View finished = row(page(activity, 1), 0);
        // A finished row shows its finishAt date "2026-02-03" in the time field, not its
        // createTime "2026-02-01".
        assertEquals("2026-02-03", ((TextView) finished.findViewById(R.id.tv_create_time)).getText().toString());
        // Finished rows hide the button that continues an assessment.
        assertEquals(View.GONE, finished.findViewById(R.id.btn_goto_detail).getVisibility());

        View unfinished = row(page(activity, 0), 0);
        assertEquals("职业性格测评", ((TextView) unfinished.findViewById(R.id.tv_type_name)).getText().toString());
        // An unfinished row, having no finishAt, shows its createTime.
        assertEquals("2026-03-01", ((TextView) unfinished.findViewById(R.id.tv_create_time)).getText().toString());
        unfinished.findViewById(R.id.btn_goto_detail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssessWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/assess/r5", next.getStringExtra("url"));
        // The entry's module 40 is passed on to the web view together with its assessUrl.
        assertEquals(40, next.getIntExtra("module", 0));
    }

    @Test
    public void comingBackAfterAFailedFirstLoadShowsTheAssessments() throws Exception {
        ServerRule.signIn("7", "tok");
        ActivityController<MyAssessActivity> controller = Robolectric.buildActivity(MyAssessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAssessActivity.class)).setup();
        server.awaitAnswer(); // no answer yet: the first load fails

        server.answer("assess/myList", "{\"code\":200,\"data\":[{\"typeId\":5,\"renarenTypeId\":\"r5\","
                + "\"typeName\":\"职业性格测评\",\"module\":40,\"createTime\":\"2026-03-01\",\"finishAt\":\"\"}]}");
        // Takes the activity through leaving and coming back; the awaitAnswer after this shows
        // that returning sends a new myList request, which now gets the answer.
        controller.pause().stop().restart().start().resume();
        server.awaitAnswer();

        MyAssessActivity activity = controller.get();
        // The tabs appear only once a list has been applied, so two tabs show that the second load
        // filled the screen.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.assess_tab_layout)).getTabCount());
        View unfinished = row(page(activity, 0), 0);
        assertEquals("职业性格测评", ((TextView) unfinished.findViewById(R.id.tv_type_name)).getText().toString());
    }

    private static RecyclerView page(MyAssessActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.assess_view_pager + ":" + position);
        return fragment.getView().findViewById(R.id.rv_assess_list);
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 480 by 800 first; without this the holder lookup returns null and itemView
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
