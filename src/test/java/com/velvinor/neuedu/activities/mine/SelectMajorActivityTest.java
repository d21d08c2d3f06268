/*
 * Checks that the major picker loads its list on start. When the first row is tapped, it finishes
 * with RESULT_OK and returns the chosen major's id and name. It reuses the row helper from
 * SelectSchoolActivityTest to get a bound row view.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectMajorActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pickedMajorGoesBackToTheCaller() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/majors", "{\"code\":200,\"data\":["
                + "{\"majorId\":21,\"majorName\":\"软件工程\"},"
                + "{\"majorId\":22,\"majorName\":\"电子商务\"}]}");
        SelectMajorActivity activity = Robolectric.buildActivity(SelectMajorActivity.class).setup().get();

        assertEquals("/user/majors", server.awaitAnswer().getRequestUrl().encodedPath());
        // Position 0 is the first queued major, id 21, so the expected extras are 21 and its name.
        TextView row = SelectSchoolActivityTest.row(activity.findViewById(R.id.rv_major_list), 0)
                .findViewById(R.id.tv_major_name);
        assertEquals("软件工程", row.getText().toString());
        row.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // These keys are snake_case, unlike the camelCase keys the area picker returns; reading
        // the other form would give the 0 default.
        assertEquals(21, result.getIntExtra("major_id", 0));
        assertEquals("软件工程", result.getStringExtra("major_name"));
    }
}
