/*
 * Drives the area picker through its two-level choice against the test server. Setup triggers the
 * province request. A tap on a province row triggers a city request scoped to that province. A tap
 * on a city row closes the screen with both choices in one result. Row views come from
 * SelectSchoolActivityTest.row, which forces a layout so the lists have bound holders.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class SelectAreaActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pickingProvinceThenCityReturnsBoth() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/provinces", "{\"code\":200,\"data\":["
                + "{\"provinceId\":1,\"provinceName\":\"北京\"},"
                + "{\"provinceId\":6,\"provinceName\":\"辽宁\"}]}");
        server.answer("user/cities", "{\"code\":200,\"data\":["
                + "{\"cityId\":61,\"cityName\":\"沈阳\"},"
                + "{\"cityId\":62,\"cityName\":\"大连\"}]}");
        // setup() runs the lifecycle through resume, so the province request has already been sent
        // before the first awaitAnswer.
        SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        assertEquals("/user/provinces", server.awaitAnswer().getRequestUrl().encodedPath());

        // Position 1 is the second queued province, id 6, and that id must reach the next request
        // as the provinceId parameter.
        TextView province = SelectSchoolActivityTest.row(activity.findViewById(R.id.rv_province_list), 1)
                .findViewById(R.id.tv_area_name);
        assertEquals("辽宁", province.getText().toString());
        province.performClick();
        HttpUrl cities = server.awaitAnswer().getRequestUrl();
        assertEquals("/user/cities", cities.encodedPath());
        assertEquals("6", cities.queryParameter("provinceId"));

        TextView city = SelectSchoolActivityTest.row(activity.findViewById(R.id.rv_city_list), 1)
                .findViewById(R.id.tv_city_name);
        assertEquals("大连", city.getText().toString());
        city.performClick();

        // Picking row 1 in both lists yields ids 6 and 62 with their names, under camelCase extra
        // keys.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(6, result.getIntExtra("provinceId", 0));
        assertEquals("辽宁", result.getStringExtra("provinceName"));
        assertEquals(62, result.getIntExtra("cityId", 0));
        assertEquals("大连", result.getStringExtra("cityName"));
    }
}
