/*
 * Checks that the assessment home screen loads assess/list_v2, with no sign-in, and splits the
 * items into two tabs by isPersonal. page() finds each tab's fragment by the tag
 * FragmentPagerAdapter gives it, "android:switcher:" plus the pager id and the position, and reads
 * that fragment's RecyclerView.
 */
package com.velvinor.neuedu.activities.assess;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

@RunWith(RobolectricTestRunner.class)
public class AssessHomeNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void splitsAssessmentsIntoPersonalAndGroupTabs() throws Exception {
        server.answer("assess/list_v2", "{\"code\":200,\"data\":["
                + "{\"typeId\":1,\"renarenTypeId\":\"a1\",\"assessTitle\":\"职业性格测评\",\"isPersonal\":1},"
                + "{\"typeId\":2,\"renarenTypeId\":\"a2\",\"assessTitle\":\"团队协作测评\",\"isPersonal\":0},"
                + "{\"typeId\":3,\"renarenTypeId\":\"a3\",\"assessTitle\":\"职业兴趣测评\",\"isPersonal\":1}]}");
        // HomeFragment, JobListFragment and JobListActivity start it with no extras.
        AssessHomeNewActivity activity = Robolectric.buildActivity(AssessHomeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssessHomeNewActivity.class)).setup().get();

        // getPath includes any query string, so this equality also shows that the request sends no
        // query parameters.
        assertEquals("/assess/list_v2", server.awaitAnswer().getPath());
        TabLayout tabs = activity.findViewById(R.id.assess_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("个人测评", tabs.getTabAt(0).getText().toString());
        assertEquals("团体测评", tabs.getTabAt(1).getText().toString());
        // The two items with isPersonal 1 go to the first tab, and the one with 0 goes to the
        // second.
        assertEquals(2, page(activity, 0).getAdapter().getItemCount());
        assertEquals(1, page(activity, 1).getAdapter().getItemCount());
    }

    private static RecyclerView page(AssessHomeNewActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.assess_view_pager + ":" + position);
        // Throws if the fragment for that position has not been created or has no view yet.
        return fragment.getView().findViewById(R.id.rv_assess_list);
    }
}
