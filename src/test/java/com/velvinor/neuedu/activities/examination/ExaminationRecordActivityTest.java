/*
 * Checks the exam-record screen: one request to examRecords with the user's token, then each row
 * built from a record. The row shows the name, a type label, the date, the time taken and the
 * correct rate, and tapping it opens the finished screen for review. The time taken is the gap
 * between createTime and answerEndTime, written as minutes and seconds. A second case shows that
 * minutes do not roll over into hours, and a third that an empty data list swaps the list for the
 * empty view.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.examination.real.ExamiationRealFinishedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExaminationRecordActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsPastExamsWithTimeTakenAndOpensOneForReview() throws Exception {
        ServerRule.signIn("7", "tok");
        // typeId 4 is the record whose type label reads "综合考试"; correct is sent as a string and
        // shown with a percent sign.
        server.answer("questionUserPaper/examRecords", "{\"code\":200,\"data\":["
                + "{\"paperId\":31,\"paperName\":\"Java基础\",\"questionBankUserPaperId\":91,\"typeId\":4,\"correct\":\"85\","
                + "\"createTime\":\"2023-05-01 10:20:30\",\"answerEndTime\":\"2023-05-01 10:32:33\"}]}");
        // ExaminationBankActivity starts it with no extras once the user is signed in.
        ExaminationRecordActivity activity = Robolectric.buildActivity(ExaminationRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationRecordActivity.class)).setup().get();

        assertEquals("/questionUserPaper/examRecords?token=tok", server.awaitAnswer().getPath());
        View row = ((RecyclerView) activity.findViewById(R.id.rv_record)).getLayoutManager().findViewByPosition(0);
        assertEquals("Java基础", text(row, R.id.tv_examine_name));
        assertEquals("综合考试", text(row, R.id.tv_examine_type));
        // Only the date part of createTime is shown; the clock time is dropped.
        assertEquals("2023-05-01", text(row, R.id.tv_examine_data));
        // 10:20:30 to 10:32:33 is 12 minutes 3 seconds, and the seconds are padded to two digits,
        // giving 12'03''.
        assertEquals("用时:12'03''", text(row, R.id.tv_examine_time));
        assertEquals("正确率:85%", text(row, R.id.tv_examine_rate));

        // The click handler sits on the row's item_view, not on a single text field.
        row.findViewById(R.id.item_view).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamiationRealFinishedActivity.class.getName(), started.getComponent().getClassName());
        // The review screen gets the record's paperId, its paperName as chapterName, and its
        // questionBankUserPaperId 91.
        assertEquals(31, started.getIntExtra("paperId", 0));
        assertEquals("Java基础", started.getStringExtra("chapterName"));
        assertEquals(91, started.getIntExtra("questionBankUserPaperId", 0));
    }

    @Test
    public void anExamOverAnHourShowsItsWholeTime() throws Exception {
        ServerRule.signIn("7", "tok");
        // This record leaves out ids and typeId because only the time field is checked.
        server.answer("questionUserPaper/examRecords", "{\"code\":200,\"data\":[{\"paperName\":\"Java基础\",\"correct\":\"85\","
                + "\"createTime\":\"2023-05-01 10:20:30\",\"answerEndTime\":\"2023-05-01 11:25:30\"}]}");
        ExaminationRecordActivity activity = Robolectric.buildActivity(ExaminationRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationRecordActivity.class)).setup().get();

        server.awaitAnswer();
        View row = ((RecyclerView) activity.findViewById(R.id.rv_record)).getLayoutManager().findViewByPosition(0);
        // 10:20:30 to 11:25:30 is 65 minutes exactly, and it is shown as 65'00'' rather than being
        // split into hours.
        assertEquals("用时:65'00''", text(row, R.id.tv_examine_time));
    }

    @Test
    public void noRecordsShowsTheEmptyView() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("questionUserPaper/examRecords", "{\"code\":200,\"data\":[]}");
        ExaminationRecordActivity activity = Robolectric.buildActivity(ExaminationRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationRecordActivity.class)).setup().get();

        server.awaitAnswer();
        // An empty data array makes the empty layout visible and hides the RecyclerView.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_record).getVisibility());
    }

    /**
     * Reads the text of a TextView found by id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
