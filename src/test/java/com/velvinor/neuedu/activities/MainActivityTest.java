/*
 * Checks that the main screen's bottom bar moves its non-swiping pager to the right page, and that
 * the fragment on that page has the expected type. It also checks that the chosen tab's label
 * turns blue while the label of the tab left behind goes gray. Page numbers do not follow bar
 * order: home is 0, find 1, video 2 and job 4. The second test comes back to the study tab after
 * the pager has moved away and checks that its fragment is found on page 2 again.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.component.NoScrollViewPager;
import com.velvinor.neuedu.fragment.FindFragment;
import com.velvinor.neuedu.fragment.HomeFragment;
import com.velvinor.neuedu.fragment.JobListFragment;
import com.velvinor.neuedu.fragment.StudyFragment;
import com.velvinor.neuedu.utils.ColorUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bottomBarSwitchesThePages() {
        // Used by touch, as on a phone: no view takes focus by itself.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // With no tab requested, the screen opens on page 0, the home page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(main, 0, HomeFragment.class, R.id.tvHome);

        click(main, R.id.rlVideo);
        assertShown(main, 2, StudyFragment.class, R.id.tvVideo);
        // The label of the home tab, which was left behind, goes gray.
        assertEquals(ColorUtil.NEUEDU_COLOR_GRAY, ((TextView) main.findViewById(R.id.tvHome)).getCurrentTextColor());

        click(main, R.id.rlFind);
        assertShown(main, 1, FindFragment.class, R.id.tvFind);

        click(main, R.id.rlJob);
        assertShown(main, 4, JobListFragment.class, R.id.tvJob);

        click(main, R.id.rlHome);
        assertShown(main, 0, HomeFragment.class, R.id.tvHome);
    }

    @Test
    public void studyTabShowsAgainAfterThePagerMovedAway() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main, R.id.rlVideo);
        click(main, R.id.rlJob);
        click(main, R.id.rlHome);
        // Visiting page 4 and then 0 before returning checks that page 2 still holds a
        // StudyFragment after the pager has moved away from it.
        click(main, R.id.rlVideo);

        assertShown(main, 2, StudyFragment.class, R.id.tvVideo);
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // ButterKnife's click debouncer re-enables clicks on the next main-loop pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(MainActivity main, int page, Class<? extends Fragment> type, int tabText) {
        NoScrollViewPager pager = main.findViewById(R.id.vp_home);
        assertEquals(page, pager.getCurrentItem());
        // FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, so this
        // finds the fragment placed on the given page.
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":" + page);
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        assertEquals(ColorUtil.NEUEDU_COLOR_BLUE, ((TextView) main.findViewById(tabText)).getCurrentTextColor());
    }
}
