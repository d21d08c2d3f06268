/*
 * Follows a deep link through the launch screen. A view intent whose URI carries tab=3 must, after
 * the splash, start the main screen with currentIndex 3 and finish the launcher. The test then
 * builds the main screen from that same started intent to check that it opens on page 3 with a
 * MineFragment and a blue label on the me tab.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.component.NoScrollViewPager;
import com.velvinor.neuedu.fragment.MineFragment;
import com.velvinor.neuedu.utils.ColorUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RealLaunchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void deepLinkTabOpensMainOnThatTabAfterTheSplash() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("neuedu://open?tab=3"))
                .setClass(RuntimeEnvironment.getApplication(), RealLaunchActivity.class);
        RealLaunchActivity launch = Robolectric.buildActivity(RealLaunchActivity.class, link).setup().get();
        // The main looper is advanced by one second of clock time, so that delayed work from the
        // splash runs before the test checks what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The tab query value arrives as the integer extra currentIndex; the -1 default would fail
        // the assert if the extra were missing.
        assertEquals(3, next.getIntExtra("currentIndex", -1));
        assertTrue(launch.isFinishing());

        // Building MainActivity from the captured intent checks that the launcher and the main
        // screen agree on how the extra is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        NoScrollViewPager pager = main.findViewById(R.id.vp_home);
        assertEquals(3, pager.getCurrentItem());
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":3");
        assertTrue(shown instanceof MineFragment);
        assertEquals(ColorUtil.NEUEDU_COLOR_BLUE, ((TextView) main.findViewById(R.id.tvMe)).getCurrentTextColor());
    }
}
