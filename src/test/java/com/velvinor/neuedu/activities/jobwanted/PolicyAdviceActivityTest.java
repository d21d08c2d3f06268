/*
 * Checks the policy notice list screen. On start, the screen asks the server for notices of type 0
 * and fills a RecyclerView from the reply, with each row showing the notice name and how many days
 * ago it was posted. Tapping a row opens the download screen for that notice, and the search bar
 * opens the separate notice search screen.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PolicyAdviceActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsPolicyNoticesAndOpensTheOneTapped() throws Exception {
        server.answer("notice/noticeList", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"noticeId\":5,\"noticeName\":\"2024年高校毕业生就业补贴政策\",\"noticeHits\":12,\"dayAgo\":0},"
                + "{\"noticeId\":6,\"noticeName\":\"创业担保贷款申请指南\",\"noticeHits\":3,\"dayAgo\":4}]}");
        PolicyAdviceActivity activity = Robolectric.buildActivity(PolicyAdviceActivity.class).setup().get();

        RecordedRequest request = server.awaitAnswer();
        // Only the noticeType query parameter is pinned; this screen is expected to request type
        // 0.
        assertEquals("0", request.getRequestUrl().queryParameter("noticeType"));
        RecyclerView list = activity.findViewById(R.id.rv_notice_list);
        // The RecyclerView creates no view holders until it is measured and laid out, so it is
        // given a fixed 720 by 1280 box; without this, findViewHolderForAdapterPosition would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Both notices in the reply become rows, matching its totalrows of 2.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("创业担保贷款申请指南", ((TextView) row.findViewById(R.id.tv_course_name)).getText().toString());
        // The second notice has dayAgo 4, which the row renders as 4天前.
        assertEquals("4天前", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataDownloadActivity.class.getName(), started.getComponent().getClassName());
        // The numeric noticeId 6 from the reply reaches the next screen as the String "6".
        assertEquals("6", started.getStringExtra("noticeId"));
    }

    @Test
    public void searchBarOpensTheRegisteredSearchScreen() {
        PolicyAdviceActivity activity = Robolectric.buildActivity(PolicyAdviceActivity.class).setup().get();

        activity.findViewById(R.id.tv_search).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchpPolicyAdviceActivity.class.getName(), started.getComponent().getClassName());
        // A non-null resolution shows the search screen is declared in the manifest, not just
        // named in the intent.
        assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
    }
}
