/*
 * Checks the home search screen. A stored history word makes the clear-history control visible.
 * Pressing Enter on a padded keyword starts the results screen with the trimmed word and puts that
 * word at the head of the history tags. The ServerRule field is a JUnit rule held for the test's
 * duration.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.application.NeuEduApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void enterOpensTheResultsAndAddsTheWordToTheHistory() {
        // Seeds the app config's search history before the activity is built, so setup already
        // finds a word and shows the history section.
        NeuEduApplication.getAppConfig().setCourseSearchHistory("c语言");
        // As the home page's search bar opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)
                .putExtra("courseType", 0).putExtra("title", "搜索结果");
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_clear_history).getVisibility());

        EditText search = activity.findViewById(R.id.et_search);
        // The spaces on both sides check that the keyword is trimmed before it goes into the extra
        // and into the history.
        search.setText(" java ");
        // Only the ACTION_DOWN half of Enter is sent. Idling the main looper afterwards lets any
        // work posted by the key handling run before the asserts.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow returns null when nothing was started, so a missed search fails here with a
        // NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("java", started.getStringExtra("search"));
        RecyclerView tags = activity.findViewById(R.id.rv_top_tag);
        // Newest first.
        assertEquals(Arrays.asList("java", "c语言"), ((BaseQuickAdapter) tags.getAdapter()).getData());
    }
}
