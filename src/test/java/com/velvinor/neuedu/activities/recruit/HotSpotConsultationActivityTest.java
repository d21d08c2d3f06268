/*
 * Checks under Robolectric that the hotspot consultation screen builds two tabs, 地方政策 then 热点咨询,
 * and that both pages ask for their notices during setup. One canned answer serves every
 * notice/noticeList request. The test therefore tells the two pages apart by the noticeType query
 * parameter on each recorded request. It then counts the rows that the first page's list shows.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.adapter.HotSpotConsultionAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HotSpotConsultationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsLocalPoliciesAndHotspotTabsWithTheirNotices() throws Exception {
        // The same one-row answer serves both noticeType requests, which is why the first page's
        // list ends up with exactly one row.
        server.answer("notice/noticeList", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"noticeId\":5,\"noticeName\":\"沈阳市人才引进政策\",\"noticeHits\":8,\"dayAgo\":1}]}");
        HotSpotConsultationActivity activity = Robolectric.buildActivity(HotSpotConsultationActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("地方政策", tabs.getTabAt(0).getText().toString());
        assertEquals("热点咨询", tabs.getTabAt(1).getText().toString());

        // Both pages load at once: banner, cities and policies on the first, hotspot notices on
        // the second.
        Set<String> noticeTypes = new HashSet<>();
        // Four requests are drained, one for each of the loads named above. Only notice list
        // requests are kept, and a null (nothing arrived) is skipped rather than failing here.
        for (int i = 0; i < 4; i++) {
            RecordedRequest request = server.awaitAnswer();
            if (request != null && request.getPath().contains("notice/noticeList")) {
                noticeTypes.add(request.getRequestUrl().queryParameter("noticeType"));
            }
        }
        // A set is used so the order in which the two pages ask does not matter, but it must hold
        // exactly 0 and 1.
        assertEquals(new HashSet<>(java.util.Arrays.asList("0", "1")), noticeTypes);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        HotSpotConsultionAdapter adapter = (HotSpotConsultionAdapter) pager.getAdapter();
        // getItem(0) is the 地方政策 page. Its view must already exist after setup for this lookup to
        // work.
        RecyclerView policies = adapter.getItem(0).getView().findViewById(R.id.rv_my_cert_course_list);
        assertEquals(1, policies.getAdapter().getItemCount());
    }
}
