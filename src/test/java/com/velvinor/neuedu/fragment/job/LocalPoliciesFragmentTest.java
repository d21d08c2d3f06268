/*
 * Robolectric tests of the first page of HotSpotConsultationActivity's pager, which lists local
 * policies. Each test stages answers and builds the activity, then waits out four requests
 * (banner, cities and both tabs' notices). It reaches the page through the pager adapter's
 * getItem(0). One test lays out the city list, taps a city and checks the reload request and the
 * shown age of the policy. The other checks the paging parameters of a load-more.
 */
package com.velvinor.neuedu.fragment.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.recruit.HotSpotConsultationActivity;
import com.velvinor.neuedu.adapter.HotSpotConsultionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LocalPoliciesFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** 地方政策 lists the cities after 全部; picking a city reloads the policies of that city. */
    @Test
    public void pickingACityLoadsThatCitysPolicies() throws Exception {
        // One city in the answer gives two list items below, with the city at index 1.
        server.answer("notice/noticeCityList", "{\"code\":200,\"data\":[{\"cityId\":21,\"cityName\":\"沈阳\"}]}");
        // This notices answer serves both tabs at start-up and the reload after the tap.
        server.answer("notice/noticeList", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"noticeId\":5,\"noticeName\":\"沈阳市人才引进政策\",\"noticeHits\":8,\"dayAgo\":2}]}");
        HotSpotConsultationActivity activity = Robolectric.buildActivity(HotSpotConsultationActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            server.awaitAnswer(); // banner, cities, and the notices of both tabs
        }
        View page = ((HotSpotConsultionAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter())
                .getItem(0).getView();

        RecyclerView cities = page.findViewById(R.id.local_type);
        // Lays out the list before getChildAt, since an unlaid RecyclerView has no child rows.
        layOut(cities);
        assertEquals(2, cities.getAdapter().getItemCount());
        // The list is laid out from the top, so child 1 is adapter position 1, the city 沈阳.
        View shenyang = cities.getChildAt(1);
        assertEquals("沈阳", ((TextView) shenyang.findViewById(R.id.tv_type_name)).getText().toString());
        tap(cities, shenyang);

        // The tap alone causes this request; all earlier ones were already taken above.
        RecordedRequest request = server.awaitAnswer();
        HttpUrl url = request.getRequestUrl();
        assertEquals("0", url.queryParameter("noticeType"));
        // The chosen city's cityId, 21, is sent as noticeCity; noticeType 0 marks this tab.
        assertEquals("21", url.queryParameter("noticeCity"));
        RecyclerView policies = page.findViewById(R.id.rv_my_cert_course_list);
        layOut(policies);
        assertEquals(1, policies.getAdapter().getItemCount());
        // A dayAgo of 2 is shown as "2天前".
        assertEquals("2天前", ((TextView) policies.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    /** Loading more asks for the next page of policies. */
    @Test
    public void loadMoreAsksForTheNextPage() throws Exception {
        // totalrows 11 with a pageSize of 10 leaves a second page to load.
        server.answer("notice/noticeList", "{\"code\":200,\"totalrows\":11,\"data\":[{\"noticeId\":5,\"noticeName\":\"政策\"}]}");
        HotSpotConsultationActivity activity = Robolectric.buildActivity(HotSpotConsultationActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            server.awaitAnswer(); // banner, cities, and the notices of both tabs
        }
        View page = ((HotSpotConsultionAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter())
                .getItem(0).getView();

        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();

        HttpUrl url = server.awaitAnswer().getRequestUrl();
        assertEquals("0", url.queryParameter("noticeType"));
        // Page 1 was loaded at start-up, so the first load-more asks for page 2 with the same size
        // of 10.
        assertEquals("2", url.queryParameter("currentPage"));
        assertEquals("10", url.queryParameter("pageSize"));
    }

    /**
     * Gives the list an exact 1080 × 1920 size and lays it out, so its rows exist as children.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Taps the row's centre in the list's coordinates. The idle runs the click that View posts on
     * ACTION_UP.
     */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
