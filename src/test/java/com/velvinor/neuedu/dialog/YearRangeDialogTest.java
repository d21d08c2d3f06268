/*
 * Shows a YearRangeDialog before each test, with a listener that records the chosen years. Each
 * test then sets the start and end years and presses submit. A valid range reaches the listener
 * and closes the dialog. An end year before the start year raises a toast, leaves the listener
 * uncalled and keeps the dialog open.
 */
package com.velvinor.neuedu.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvinor.neuedu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YearRangeDialogTest {
    private YearRangeDialog yearRange;
    /**
     * Stays null until ok runs; JUnit makes a new instance for each test, so no earlier test's
     * pick carries over.
     */
    private String[] picked;

    @Before
    public void showDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        yearRange = new YearRangeDialog(activity);
        yearRange.setButtonClickListener(new YearRangeDialog.ButtonClickListener() {
            @Override
            public void ok(String startYear, String endYear) {
                picked = new String[]{startYear, endYear};
            }

            @Override
            public void cancel() {
            }
        });
        yearRange.show();
    }

    @Test
    public void submitHandsTheChosenYearsToTheCaller() {
        yearRange.setDefault("2016", "2020");
        // The latest dialog is the one show opened in setup, read here to click its submit button
        // and check isShowing.
        Dialog shown = ShadowDialog.getLatestDialog();

        click(shown.findViewById(R.id.btn_submit));

        assertEquals("2016", picked[0]);
        assertEquals("2020", picked[1]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void endBeforeStartIsRefusedAndTheDialogStaysOpen() {
        yearRange.setDefault("2020", "2016");
        Dialog shown = ShadowDialog.getLatestDialog();

        click(shown.findViewById(R.id.btn_submit));

        // A null array shows ok was never called for the refused range.
        assertNull(picked);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isShowing());
    }

    /** ButterKnife's click debounce re-arms on the main looper, so it runs after each click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
