/*
 * Checks that the purchase panel on the resume guidance screen opens and closes. The purchase
 * button makes the panel visible and its delete icon hides it again, with the main looper run
 * after each tap.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velvinor.neuedu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResumeGuidanceActivityTest {

    /** Nothing in the app starts this screen; started plainly. The purchase button opens the panel, its delete icon closes it. */
    @Test
    public void purchaseOpensThePanelAndDeleteClosesIt() {
        // No server rule is set up, since this case only works with views.
        ResumeGuidanceActivity activity = Robolectric.buildActivity(ResumeGuidanceActivity.class).setup().get();
        View panel = activity.findViewById(R.id.resume_dialog);

        activity.findViewById(R.id.btn_purchase).performClick();
        // Running the main looper carries out work the click posted before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The delete icon sits inside the panel, so it can be tapped only while the panel shows.
        activity.findViewById(R.id.dialog_title_dele).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
