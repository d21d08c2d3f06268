/*
 * Checks the city picker. Started with city 35 in province 6, it loads the provinces and then the
 * cities of province 6, and marks both as selected. A tap on a city row then returns that city
 * with its province and closes the screen. The tap helper sends a real down/up touch pair at the
 * row's centre, because the screen listens through a SimpleClickListener.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecruitSelectCityActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the job list starts it for request 7702, with the current city and province. */
    @Test
    public void pickedCityIsReturnedWithItsProvince() throws Exception {
        // Province 6 is second in this list, so the selected province is the one at index 1.
        server.answer("user/provinces", "{\"code\":200,\"data\":["
                + "{\"provinceId\":1,\"provinceName\":\"北京\"},"
                + "{\"provinceId\":6,\"provinceName\":\"辽宁\"}]}");
        server.answer("user/cities", "{\"code\":200,\"data\":["
                + "{\"cityId\":35,\"cityName\":\"沈阳\"},"
                + "{\"cityId\":36,\"cityName\":\"大连\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitSelectCityActivity.class)
                .putExtra("cityId", 35)
                .putExtra("provinceId", 6);
        RecruitSelectCityActivity activity = Robolectric.buildActivity(RecruitSelectCityActivity.class, intent)
                .setup().get();

        // Provinces are asked first. The city request follows, using the province from the intent.
        assertEquals("/user/provinces", server.awaitAnswer().getRequestUrl().encodedPath());
        RecordedRequest cities = server.awaitAnswer();
        assertEquals("/user/cities", cities.getRequestUrl().encodedPath());
        assertEquals("6", cities.getRequestUrl().queryParameter("provinceId"));
        // Index 1 on the left is province 6, and index 0 on the right is city 35, matching the
        // intent's extras.
        assertTrue(activity.leftAdapter.getData().get(1).isSelected());
        assertTrue(activity.rightAdapter.getData().get(0).isSelected());

        RecyclerView list = activity.findViewById(R.id.rv_city_list);
        // Row 1 is 大连, cityId 36, a different city from the one passed in.
        tap(list, list.getLayoutManager().findViewByPosition(1));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(36, result.getIntExtra("cityId", 0));
        // The province comes back as 6, the intent's value, because the tapped city was listed
        // under that province.
        assertEquals(6, result.getIntExtra("provinceId", 0));
        assertEquals("大连", result.getStringExtra("cityName"));
        assertTrue(activity.isFinishing());
    }

    /** A finger tap on the row, which the screen's SimpleClickListener turns into onItemClick. */
    private static void tap(RecyclerView list, View row) {
        // The centre of the row in the list's coordinates: getLeft and getTop are relative to the
        // parent RecyclerView, which is where the events are sent.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp, so the gesture reads as a quick tap at one point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the work the click posts, so the result is set before the
        // asserts read it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
