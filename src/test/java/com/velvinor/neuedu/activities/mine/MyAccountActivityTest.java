/*
 * Checks that the account screen, once a user is signed in, requests the coin balance with the
 * token as a query parameter and shows the returned amount.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;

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
public class MyAccountActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheUsersCoinBalance() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/coinBalance", "{\"code\":200,\"data\":{\"coin\":128.5}}");
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();

        HttpUrl url = server.awaitAnswer().getRequestUrl();
        // The balance is a GET whose path has a single leading slash, with the token carried in
        // the query.
        assertEquals("/user/coinBalance", url.encodedPath());
        assertEquals("tok", url.queryParameter("token"));
        // The coin value 128.5 from the reply is shown as written, keeping its decimal part.
        assertEquals("128.5", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());
    }
}
