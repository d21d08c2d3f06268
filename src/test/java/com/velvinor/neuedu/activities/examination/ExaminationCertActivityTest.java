/*
 * Checks the certificate course screen. On start it loads the type list and the first page of
 * courses. The type list gains an extra entry at the front, so each server type sits one position
 * later. Tapping a type reloads page 1 for that typeId, even after load-more has advanced the
 * page. Tapping a course opens ExaminationCertDetailActivity with the course's fields and the
 * whole bean.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExaminationCertActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void filtersCertCoursesByTypeAndOpensOne() throws Exception {
        // Two server types, which become positions 1 and 2 in the type list.
        server.answer("questionPaperType/certTypeList", "{\"code\":200,\"data\":["
                + "{\"typeId\":3,\"typeName\":\"云计算\"},{\"typeId\":4,\"typeName\":\"大数据\"}]}");
        // totalrows 2 matches the two courses, so there is no further page.
        server.answer("questionPaperType/getCertQuestions", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"certCourseId\":15,\"certCourseName\":\"云计算工程师\",\"imageUrl\":\"http://img/15.png\"},"
                + "{\"certCourseId\":16,\"certCourseName\":\"大数据分析师\",\"imageUrl\":\"http://img/16.png\"}]}");
        // ExaminationBankActivity starts it with no extras.
        ExaminationCertActivity activity = Robolectric.buildActivity(ExaminationCertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationCertActivity.class)).setup().get();
        // Two startup requests arrive. The first is taken and the second awaited, so both answers
        // have landed before the lists are read.
        server.takeRequest();
        server.awaitAnswer();
        RecyclerView types = activity.findViewById(R.id.rz_course_type);
        RecyclerView courses = activity.findViewById(R.id.rv_my_cert_course_list);
        // Three rows: the two types plus the entry at position 0.
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals("全部", name(types, 0, R.id.tv_type_name));
        assertEquals(2, courses.getAdapter().getItemCount());

        // This replaces the courses answer for the next request, which the type tap below
        // triggers.
        server.answer("questionPaperType/getCertQuestions", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"certCourseId\":16,\"certCourseName\":\"大数据分析师\",\"imageUrl\":\"http://img/16.png\"}]}");
        // Position 2 is the second server type, typeId 4, because position 0 is the added entry.
        tap(types, 2);
        // No signIn precedes this, and the token parameter is empty. Choosing a type asks for page
        // 1 with pageSize 10.
        assertEquals("/questionPaperType/getCertQuestions?token=&currentPage=1&pageSize=10&certTypeId=4",
                server.awaitAnswer().getPath());
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("大数据分析师", name(courses, 0, R.id.tv_name));

        // The bean travels as a Serializable extra next to its id, name and image URL.
        tap(courses, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationCertDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(16, started.getIntExtra("certCourseId", 0));
        assertEquals("大数据分析师", started.getStringExtra("name"));
        assertEquals("http://img/16.png", started.getStringExtra("url"));
        assertEquals(16, ((CertCoursePublicResponse.DataBean) started.getSerializableExtra("bean")).getCertCourseId());
    }

    @Test
    public void choosingATypeAfterLoadingMoreAsksForItsFirstPage() throws Exception {
        server.answer("questionPaperType/certTypeList", "{\"code\":200,\"data\":[{\"typeId\":3,\"typeName\":\"云计算\"}]}");
        // totalrows 20 with a pageSize of 10 leaves a second page for load-more to fetch.
        server.answer("questionPaperType/getCertQuestions", "{\"code\":200,\"totalrows\":20,\"data\":[{\"certCourseId\":15}]}");
        ExaminationCertActivity activity = Robolectric.buildActivity(ExaminationCertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationCertActivity.class)).setup().get();
        server.takeRequest();
        server.awaitAnswer();
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The first page was 1, so load-more asks for page 2.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));

        // Position 1 is typeId 3. Choosing it resets currentPage to 1 instead of continuing at 3.
        tap(activity.findViewById(R.id.rz_course_type), 1);
        assertEquals("/questionPaperType/getCertQuestions?token=&currentPage=1&pageSize=10&certTypeId=3",
                server.awaitAnswer().getPath());
    }

    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /**
     * offsetDescendantRectToMyCoords maps the row's bounds into the list's coordinates, so the tap
     * lands on the row centre however the row is nested.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        Rect at = new Rect(0, 0, row.getWidth(), row.getHeight());
        list.offsetDescendantRectToMyCoords(row, at);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // Idling runs the posted work that the click starts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
