/*
 * Checks under Robolectric, against the stubbed server of ServerRule, that the comprehensive exam
 * list loads the general exams for the signed-in user and sends each row to a different screen
 * depending on its state. The test signs in, queues a two-paper reply, builds the activity, and
 * then reads rows straight from the RecyclerView. The paper with paperStatus 0 shows a start label
 * and opens the real-exam home screen. The paper with paperStatus 2 shows a result label and opens
 * the finished screen.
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
import com.velvinor.neuedu.activities.examination.real.ExaminationRealHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExaminationComprehensiveActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void startsAnOwnedExamAndShowsTheResultOfAFinishedOne() throws Exception {
        ServerRule.signIn("7", "tok");
        // Only the second paper carries questionBankUserPaperId (92), so the result click below
        // must read that field and not userPaperId 6; "total" 12 on the first paper feeds its
        // description line.
        server.answer("questionPaper/getGeneralExams", "{\"code\":200,\"data\":["
                + "{\"questionBankPaperId\":41,\"paperName\":\"期末综合\",\"userPaperId\":5,\"paperStatus\":0,\"questionNum\":50,\"repeat\":1,\"total\":12},"
                + "{\"questionBankPaperId\":42,\"questionBankUserPaperId\":92,\"paperName\":\"期中综合\",\"userPaperId\":6,\"paperStatus\":2,\"repeat\":0}]}");
        // ExaminationBankActivity starts it with no extras.
        ExaminationComprehensiveActivity activity = Robolectric.buildActivity(ExaminationComprehensiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationComprehensiveActivity.class)).setup().get();

        // The token given to signIn is sent as the only query parameter of the request.
        assertEquals("/questionPaper/getGeneralExams?token=tok", server.awaitAnswer().getPath());
        RecyclerView list = activity.findViewById(R.id.rv_record);
        View open = list.getLayoutManager().findViewByPosition(0);
        // The row description is built from the paper's "total" count, so 12 gives "12人次练习过".
        assertEquals("12人次练习过", ((TextView) open.findViewById(R.id.tv_des)).getText().toString());
        TextView start = open.findViewById(R.id.tv_state);
        assertEquals("开始考试", start.getText().toString());
        start.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationRealHomeActivity.class.getName(), started.getComponent().getClassName());
        // These three extras come straight from questionBankPaperId 41, questionNum 50 and repeat
        // 1 of the first paper.
        assertEquals(41, started.getIntExtra("paperId", 0));
        assertEquals(50, started.getIntExtra("questionQuantity", 0));
        assertEquals(1, started.getIntExtra("canRepeat", 0));

        TextView result = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_state);
        assertEquals("查看结果", result.getText().toString());
        result.performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamiationRealFinishedActivity.class.getName(), started.getComponent().getClassName());
        // The result screen gets the user-paper id 92 under questionBankUserPaperId; userPaperId 6
        // is not what is passed.
        assertEquals(92, started.getIntExtra("questionBankUserPaperId", 0));
    }
}
