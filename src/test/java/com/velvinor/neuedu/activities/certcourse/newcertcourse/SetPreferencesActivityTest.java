/*
 * Tests the interest-field choice screen. start signs in, registers answers for the three setup
 * requests and both save endpoints, builds the activity and drains the setup requests. The held
 * typeList decides the flow: an empty one saves through bindInterest and moves on to the
 * completion screen, while held fields are preselected and saved through editInterest. A cap of
 * three chosen fields is enforced with a toast.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SetPreferencesActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFirstChoiceOfFieldsIsBoundToTheUsersIdentity() throws Exception {
        // An empty typeList means the user holds no fields yet, which is the first-choice case.
        SetPreferencesActivity activity = start("{\"identityId\":2,\"typeList\":[]}");
        RecyclerView types = laidOut(activity.findViewById(R.id.rv_type));
        // The five answered types show as four. The clicks below bear out the order: index 0 is
        // typeId 3, 1 is 5, 2 is 7 and 3 is 8, and the entry with typeId 1 is left out.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("编程", text(types.getChildAt(0), R.id.tv_name));
        types.getChildAt(0).findViewById(R.id.rl_bg).performClick();
        // The list is laid out again before the next lookup, because the first click can rebind
        // rows. Index 2 is typeId 7.
        laidOut(types).getChildAt(2).findViewById(R.id.rl_bg).performClick();
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());

        activity.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.awaitAnswer();
        assertEquals("/userInterest/bindInterest", request.getPath());
        // The form body URL-encodes the comma as %2C. The ids follow list order (3, then 7), and
        // identityId 2 comes from the identity info answer.
        assertEquals("token=tok&typeIds=3%2C7&identityId=2", request.getBody().readUtf8());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompletePreferenActivity.class.getName(), next.getComponent().getClassName());
        // The next screen gets the same ids as a plain, unencoded string.
        assertEquals("3,7", next.getStringExtra("listid"));
    }

    @Test
    public void withThreeFieldsHeldNoFourthIsTakenAndTheChoiceIsEdited() throws Exception {
        SetPreferencesActivity activity = start("{\"identityId\":1,\"typeList\":[{\"typeId\":3},{\"typeId\":5},{\"typeId\":7}]}");
        RecyclerView types = laidOut(activity.findViewById(R.id.rv_type));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        // Index 3 (typeId 8) would be a fourth field, so it is refused with the toast.
        types.getChildAt(3).findViewById(R.id.rl_bg).performClick();
        assertEquals("最多只能选择3个感兴趣的领域~", ShadowToast.getTextOfLatestToast());
        // Tapping index 1 (typeId 5), which is already held, deselects it: the count falls from 3
        // to 2.
        laidOut(types).getChildAt(1).findViewById(R.id.rl_bg).performClick();
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());

        activity.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.awaitAnswer();
        // Because the user already held fields, the save goes to editInterest rather than
        // bindInterest.
        assertEquals("/userInterest/editInterest", request.getPath());
        assertEquals("token=tok&typeIds=3%2C7&identityId=1", request.getBody().readUtf8());
    }

    @Test
    public void savingWithoutChangesKeepsTheHeldFields() throws Exception {
        SetPreferencesActivity activity = start("{\"identityId\":1,\"typeList\":[{\"typeId\":3},{\"typeId\":7}]}");
        activity.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no taps, the preselected held ids 3 and 7 are sent unchanged.
        assertEquals("token=tok&typeIds=3%2C7&identityId=1", server.awaitAnswer().getBody().readUtf8());
    }

    /**
     * Answers are registered before the activity is built, so the requests made during setup find
     * them. The token "tok" given to signIn appears in every save body.
     */
    private SetPreferencesActivity start(String identityInfo) throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("course/courseTypes", "{\"code\":200,\"data\":[{\"typeId\":3,\"typeName\":\"编程\"},"
                + "{\"typeId\":5,\"typeName\":\"设计\"},{\"typeId\":1,\"typeName\":\"关于我们\"},"
                + "{\"typeId\":7,\"typeName\":\"运营\"},{\"typeId\":8,\"typeName\":\"营销\"}]}");
        server.answer("userIdentity/getUserIdentityList", "{\"code\":200,\"data\":[{\"identityId\":1,\"identityName\":\"职场人\"},"
                + "{\"identityId\":2,\"identityName\":\"学生\"}]}");
        server.answer("userInterest/getUserIdentityInfo", "{\"code\":200,\"data\":" + identityInfo + "}");
        server.answer("userInterest/bindInterest", "{\"code\":200}");
        server.answer("userInterest/editInterest", "{\"code\":200}");
        // The home and mine tabs start this screen with no extras.
        SetPreferencesActivity activity = Robolectric.buildActivity(SetPreferencesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPreferencesActivity.class)).setup().get();
        // Drains exactly the three setup requests, so the save request is the next one awaitAnswer
        // returns.
        for (int i = 0; i < 3; i++) {
            server.awaitAnswer();
        }
        return activity;
    }

    /**
     * 1600 pixels tall, so all four type rows get laid out and index 3 exists.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
