/*
 * Checks the paper search screen. Pressing Enter in the search field sends a getExercises request
 * with the typed text as paperName, allFlag=1 and paging parameters. The results are shown in the
 * swipe_target list, and the keyword is added to the search history kept in the application
 * config. Loading more asks for the next page, and a new keyword starts again at page 1. The
 * cancel button finishes the activity.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvinor.neuedu.application.NeuEduApplication;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExaminationTestSearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void searchesPapersByNameAndKeepsTheKeywordInHistory() throws Exception {
        ServerRule.signIn("7", "tok");
        // totalrows 1 matches the single paper in data.
        server.answer("questionPaper/getExercises", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"questionBankPaperId\":31,\"paperName\":\"Java基础\",\"userPaperId\":0,\"total\":40}]}");
        // ExaminationTestAllActivity starts it with no extras.
        ExaminationTestSearchActivity activity = Robolectric.buildActivity(ExaminationTestSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationTestSearchActivity.class)).setup().get();

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("Java");
        // Only the key-down event for Enter is sent; that alone starts the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("/questionPaper/getExercises", sent.encodedPath());
        // The text from the field goes out unchanged as paperName.
        assertEquals("Java", sent.queryParameter("paperName"));
        assertEquals("1", sent.queryParameter("allFlag"));
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Java基础", ((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_title)).getText().toString());
        // The keyword is stored in the search history held by NeuEduApplication's app config.
        assertTrue(NeuEduApplication.getAppConfig().getExaminationSearchHistory().contains("Java"));
    }

    @Test
    public void loadingMoreAsksForTheNextPageAndANewSearchForTheFirst() throws Exception {
        ServerRule.signIn("7", "tok");
        // totalrows 2 against one returned row leaves a second row not yet fetched.
        server.answer("questionPaper/getExercises", "{\"code\":200,\"totalrows\":2,\"data\":[{\"questionBankPaperId\":31,\"paperName\":\"Java基础\"}]}");
        ExaminationTestSearchActivity activity = Robolectric.buildActivity(ExaminationTestSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationTestSearchActivity.class)).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("Java");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The first search for a keyword asks for page 1.
        assertEquals("1", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        // Load more asks for the next page, 2, with a page size of 10.
        assertEquals("2", sent.queryParameter("currentPage"));
        assertEquals("10", sent.queryParameter("pageSize"));

        search.requestFocus();
        search.setText("Python");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A new keyword sends currentPage 1 again instead of carrying on from page 2.
        assertEquals("1", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));
    }

    @Test
    public void cancelClosesTheSearch() {
        // No sign-in or replies are queued because cancelling needs no request.
        ExaminationTestSearchActivity activity = Robolectric.buildActivity(ExaminationTestSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationTestSearchActivity.class)).setup().get();
        activity.findViewById(R.id.tv_cancel_search).performClick();
        assertTrue(activity.isFinishing());
    }
}
