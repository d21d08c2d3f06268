/*
 * Checks the notice search screen that 政策咨询 opens. Pressing Enter in the focused search box sends
 * the keyword and a page number to the search endpoint, and the results fill a RecyclerView inside
 * a SmartRefreshLayout. Loading more repeats the same keyword with the next page, while a new
 * keyword goes back to page 1. An empty keyword only shows a toast and sends nothing. Together the
 * tests require the screen to keep the current keyword and page between requests.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SearchpPolicyAdviceActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Opened from 政策咨询 with no extras: a keyword and Enter search the notices and list them. */
    @Test
    public void keywordAndEnterSearchNoticesAndListThem() throws Exception {
        server.answer("notice/searchNotice", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"noticeId\":5,\"noticeName\":\"沈阳市人才引进政策\",\"noticeHits\":8,\"dayAgo\":3}]}");
        SearchpPolicyAdviceActivity activity = Robolectric.buildActivity(SearchpPolicyAdviceActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        // The search box has focus as soon as the screen is set up, so typing can start straight
        // away.
        assertEquals(true, search.hasFocus());

        search.setText("人才");
        // Only an ACTION_DOWN Enter is dispatched, and that alone is expected to start the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        RecordedRequest request = server.awaitAnswer();
        // The encoded path is pinned exactly as the client builds it, including the leading double
        // slash.
        assertEquals("//notice/searchNotice", request.getRequestUrl().encodedPath());
        assertEquals("人才", request.getRequestUrl().queryParameter("noticeName"));
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The list holds the single notice from the reply before any layout is done.
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is laid out in a fixed 1080 by 1920 box so that getChildAt(0) returns a bound
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("沈阳市人才引进政策", ((TextView) row.findViewById(R.id.tv_course_name)).getText().toString());
        // noticeHits 8 renders as 8人看过 and dayAgo 3 as 3天前, each in its own view of the same row.
        assertEquals("8人看过", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("3天前", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    /** Loading more asks for the next page of the same search. */
    @Test
    public void loadMoreAsksForTheNextPage() throws Exception {
        // The reply reports 11 rows in total but carries only one, so the list has further pages
        // to offer.
        server.answer("notice/searchNotice", "{\"code\":200,\"totalrows\":11,\"data\":[{\"noticeId\":5,\"noticeName\":\"人才政策\"}]}");
        SearchpPolicyAdviceActivity activity = Robolectric.buildActivity(SearchpPolicyAdviceActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("人才");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The first search for a keyword asks for page 1.
        assertEquals("1", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("人才", request.getRequestUrl().queryParameter("noticeName"));
        // Loading more keeps the keyword and moves the page from 1 to 2.
        assertEquals("2", request.getRequestUrl().queryParameter("currentPage"));
    }

    /** A new keyword after loading more starts again from the first page. */
    @Test
    public void aNewKeywordAfterLoadingMoreAsksForTheFirstPage() throws Exception {
        server.answer("notice/searchNotice", "{\"code\":200,\"totalrows\":11,\"data\":[{\"noticeId\":5,\"noticeName\":\"人才政策\"}]}");
        SearchpPolicyAdviceActivity activity = Robolectric.buildActivity(SearchpPolicyAdviceActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("人才");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        server.awaitAnswer();
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The page counter now stands at 2, and the next step checks that it is reset.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));

        // The box is focused again before the second keyword is typed, as a user would return to
        // it after browsing results.
        search.requestFocus();
        search.setText("住房");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        RecordedRequest request = server.awaitAnswer();
        assertEquals("住房", request.getRequestUrl().queryParameter("noticeName"));
        // A new keyword restarts at page 1 instead of continuing from 2.
        assertEquals("1", request.getRequestUrl().queryParameter("currentPage"));
    }

    /** Enter with no keyword asks for one and stays on the search history. */
    @Test
    public void enterWithoutKeywordAsksForOne() throws Exception {
        SearchpPolicyAdviceActivity activity = Robolectric.buildActivity(SearchpPolicyAdviceActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search);

        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The toast is posted to the main looper, so the looper is idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(true, search.hasFocus());
        // takeRequest yields null, which shows that no search request reached the server for the
        // empty keyword.
        assertEquals(null, server.takeRequest());
    }
}
