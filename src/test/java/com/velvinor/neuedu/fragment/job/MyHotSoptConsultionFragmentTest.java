/*
 * Robolectric tests of the second page of HotSpotConsultationActivity's pager, which lists hotspot
 * notices. Each test switches the pager to page 1 and waits out the four start-up requests. One
 * test lays out the list, checks the first row's texts, taps it and checks that
 * DataDownloadActivity is started with the notice id. The other checks the paging parameters of a
 * load-more.
 */
package com.velvinor.neuedu.fragment.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.jobwanted.DataDownloadActivity;
import com.velvinor.neuedu.activities.recruit.HotSpotConsultationActivity;
import com.velvinor.neuedu.adapter.HotSpotConsultionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class MyHotSoptConsultionFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** 热点咨询 lists the hotspot notices; tapping one opens it. */
    @Test
    public void hotspotNoticeOpensItsPage() throws Exception {
        // A dayAgo of 0 and noticeHits of 15 drive the "今日内" and "15人看过" texts checked below.
        server.answer("notice/noticeList", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"noticeId\":6,\"noticeName\":\"2026届毕业生就业指南\",\"noticeHits\":15,\"dayAgo\":0}]}");
        HotSpotConsultationActivity activity = Robolectric.buildActivity(HotSpotConsultationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Selects page 1 before waiting, so that page's view and list exist when read below.
        pager.setCurrentItem(1);
        for (int i = 0; i < 4; i++) {
            server.awaitAnswer(); // banner, cities, and the notices of both tabs
        }

        // getItem(1) is the hotspot page; its view holds the list filled from the answer.
        RecyclerView list = ((HotSpotConsultionAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.rv_my_cert_course_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Lays out the list at an exact size, so getChildAt(0) is the first notice.
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("2026届毕业生就业指南", ((TextView) row.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("今日内", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("15人看过", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that View posts on ACTION_UP, so the activity start is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataDownloadActivity.class.getName(), started.getComponent().getClassName());
        // The id is read as a String extra, "6", though the answer sends the number 6;
        // getStringExtra gives null if the extra is put as another type.
        assertEquals("6", started.getStringExtra("noticeId"));
    }

    /** Loading more asks for the next page of hotspot notices. */
    @Test
    public void loadMoreAsksForTheNextPage() throws Exception {
        // totalrows 11 against a pageSize of 10 leaves a page 2.
        server.answer("notice/noticeList", "{\"code\":200,\"totalrows\":11,\"data\":[{\"noticeId\":6,\"noticeName\":\"指南\"}]}");
        HotSpotConsultationActivity activity = Robolectric.buildActivity(HotSpotConsultationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        for (int i = 0; i < 4; i++) {
            server.awaitAnswer(); // banner, cities, and the notices of both tabs
        }

        ((SmartRefreshLayout) ((HotSpotConsultionAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(R.id.refreshLayout)).autoLoadMore();

        HttpUrl url = server.awaitAnswer().getRequestUrl();
        // noticeType 1 marks this tab; the local-policies tab sends 0.
        assertEquals("1", url.queryParameter("noticeType"));
        assertEquals("2", url.queryParameter("currentPage"));
        assertEquals("10", url.queryParameter("pageSize"));
    }
}
