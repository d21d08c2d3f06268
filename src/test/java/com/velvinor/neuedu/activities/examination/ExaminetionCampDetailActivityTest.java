/*
 * Checks the camp detail screen. It is opened with campId, campName and imageUrl extras and loads
 * the camp's papers for that id and the user's token. Rows show the question count and a label for
 * the paper's state. For an unstarted paper, a user with a realName goes straight to the real-exam
 * home screen. A user without one gets a dialog instead; it saves the typed name through
 * editRealName and then reloads the paper list.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.examination.real.ExaminationRealHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExaminetionCampDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Signs in, queues the given paper objects inside a data array, builds the activity with a
     * camp's extras, and checks that the first request is the camp-paper load before returning the
     * activity.
     */
    private ExaminetionCampDetailActivity open(String papers) throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("questionPaper/getCampPapers", "{\"code\":200,\"data\":[" + papers + "]}");
        // As ExaminationCampActivity starts it for a tapped camp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminetionCampDetailActivity.class)
                .putExtra("campId", 12).putExtra("campName", "春季学习营").putExtra("imageUrl", "http://img/12.png");
        ExaminetionCampDetailActivity activity = Robolectric.buildActivity(ExaminetionCampDetailActivity.class, intent)
                .setup().get();
        String path = server.awaitAnswer().getPath();
        // Only the start of the path is fixed, so further query parameters after the token are
        // allowed.
        assertTrue(path, path.startsWith("/questionPaper/getCampPapers?campId=12&token=tok"));
        return activity;
    }

    @Test
    public void listsPapersByStateAndEntersAnUnstartedExam() throws Exception {
        ExaminetionCampDetailActivity activity = open(
                "{\"paperName\":\"期中考试\",\"questionNum\":20,\"userPaperId\":3,\"questionBankPaperId\":31,"
                        + "\"paperStatus\":0,\"repeat\":1,\"realName\":\"李四\"},"
                        + "{\"paperName\":\"期末考试\",\"questionNum\":30,\"userPaperId\":4,\"questionBankPaperId\":32,"
                        + "\"paperStatus\":2,\"repeat\":0,\"questionBankUserPaperId\":88}");

        // The title comes from the campName extra, not from the server reply.
        assertEquals("春季学习营", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_camp);
        assertEquals(2, list.getAdapter().getItemCount());
        // questionNum 30 on the second paper gives "共30道题".
        assertEquals("共30道题", text(row(list, 1), R.id.tv_num));
        assertEquals("查看结果", text(row(list, 1), R.id.tv_state));

        row(list, 0).findViewById(R.id.tv_state).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationRealHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(31, started.getIntExtra("paperId", 0));
        // -1 as the default tells an absent paperStatus apart from the real 0 that was passed on.
        assertEquals(0, started.getIntExtra("paperStatus", -1));
        assertEquals("期中考试", started.getStringExtra("chapterName"));
        assertEquals(20, started.getIntExtra("questionQuantity", 0));
        assertEquals(1, started.getIntExtra("canRepeat", 0));
        // The int campId 12 is forwarded as the string "12" under the key "campld".
        assertEquals("12", started.getStringExtra("campld"));
    }

    @Test
    public void withoutARealNameAsksForOneAndSendsIt() throws Exception {
        ExaminetionCampDetailActivity activity = open(
                "{\"paperName\":\"期中考试\",\"questionNum\":20,\"userPaperId\":3,\"questionBankPaperId\":31,\"paperStatus\":0}");
        server.answer("camp/editRealName", "{\"code\":200}");

        RecyclerView list = activity.findViewById(R.id.rv_camp);
        row(list, 0).findViewById(R.id.tv_state).performClick();
        // With no real name, the tap starts no activity and shows a dialog instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_real_name)).setText("王五");
        dialog.findViewById(R.id.btn_submit_step_2).performClick();

        String path = server.awaitAnswer().getPath();
        // The name goes out as percent-escaped UTF-8; parameter order is not checked, only that
        // each one is present.
        assertTrue(path, path.startsWith("/camp/editRealName?") && path.contains("token=tok")
                && path.contains("campId=12") && path.contains("realName=%E7%8E%8B%E4%BA%94"));
        // After the name is saved, the camp papers are requested again with the same exact path.
        assertEquals("/questionPaper/getCampPapers?campId=12&token=tok", server.awaitAnswer().getPath());
    }

    /**
     * Returns the view laid out at a list position.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads the text of a TextView found by id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
