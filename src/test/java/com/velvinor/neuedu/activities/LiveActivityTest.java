/*
 * Checks how the live screen, which handles rotation itself, reacts to turning. In landscape the
 * video player must stretch to full height and the full-screen window flag must be set; in
 * portrait the player's fixed height returns and the flag is cleared. The turn helper passes a
 * configuration change straight to onConfigurationChanged instead of recreating the activity.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velvinor.neuedu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void turningThePhoneFillsTheScreenWithThePlayerAndTurningBackRestoresTheStrip() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // The layout params object is read once, so the later height asserts hold only if the
        // activity changes this same object rather than replacing it.
        ViewGroup.LayoutParams player = activity.findViewById(R.id.video_view).getLayoutParams();

        turn(activity, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.height);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        turn(activity, Configuration.ORIENTATION_PORTRAIT);
        // In portrait the height goes back to the size_190_dp dimension, truncated to whole pixels
        // as the cast does.
        assertEquals((int) activity.getResources().getDimension(R.dimen.size_190_dp), player.height);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The configuration change the system hands to a screen that handles rotation itself. */
    @SuppressWarnings("deprecation")
    private static void turn(LiveActivity activity, int orientation) {
        // Copying the current configuration keeps every other field as it was, so only the
        // orientation differs.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = orientation;
        // The resources are updated before the callback so that anything the callback reads from
        // them already sees the new orientation.
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        activity.onConfigurationChanged(config);
    }
}
