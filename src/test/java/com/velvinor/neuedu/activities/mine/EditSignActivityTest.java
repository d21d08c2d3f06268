/*
 * Checks the signature editor round trip. The screen opens showing the sign passed in its intent,
 * and saving returns the edited text to the caller under the same "sign" key with RESULT_OK before
 * finishing. No server is needed, so the result is read straight from the activity shadow.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velvinor.neuedu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditSignActivityTest {

    @Test
    public void opensWithCurrentSignAndReturnsTheEditedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSignActivity.class)
                .putExtra("sign", "好好学习");
        EditSignActivity activity = Robolectric.buildActivity(EditSignActivity.class, intent).setup().get();
        EditText etSign = activity.findViewById(R.id.et_sign);
        // The initial text comes from the "sign" extra, so the user edits the current value rather
        // than starting empty.
        assertEquals("好好学习", etSign.getText().toString());

        etSign.setText("天天向上");
        activity.findViewById(R.id.btn_save).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result uses the same key as the input, so a caller reads back the edited sign where
        // it wrote the old one.
        assertEquals("天天向上", shadowOf(activity).getResultIntent().getStringExtra("sign"));
    }
}
