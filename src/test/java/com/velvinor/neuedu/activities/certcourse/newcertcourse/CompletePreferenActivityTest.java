/*
 * Starts the completion screen with the extras that SetPreferencesActivityTest expects the
 * preferences screen to pass on save, presses save, and checks that the activity is finishing.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velvinor.neuedu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompletePreferenActivityTest {

    @Test
    public void saveClosesTheScreen() {
        // Every extra is put as a String, including the numeric ids. "listid" is a comma-separated
        // id list in the same form as the extra checked in SetPreferencesActivityTest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompletePreferenActivity.class)
                .putExtra("listid", "3,5")
                .putExtra("typesave", "1")
                .putExtra("identityId", "2");
        CompletePreferenActivity activity = Robolectric.buildActivity(CompletePreferenActivity.class, intent).setup().get();

        click(activity.findViewById(R.id.bt_save));

        // isFinishing turns true once finish() has run, so this passes without checking any
        // started screen or sent request.
        assertTrue(activity.isFinishing());
    }

    /** ButterKnife's click debounce re-arms on the main looper, so it runs after each click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
