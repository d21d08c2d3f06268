/*
 * Drives the single-course detail screen against canned course replies. One test checks the price,
 * tabs, detail text and chapter list, and that buying opens the order confirmation. Another checks
 * that a signed-out buyer is sent to log in, and two more tap play and check the browse and study
 * requests sent around playback. The play helper builds the course reply from section snippets,
 * and awaitPath gathers requests in any order until the wanted paths appear.
 */
package com.velvinor.neuedu.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.fragment.SingleCourseChapterFragment;
import com.velvinor.neuedu.fragment.SingleCourseDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SingleCourseDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheCourseWithItsTabsAndBuyingItOpensTheOrderConfirmation() throws Exception {
        ServerRule.signIn("7", "tok");
        // payPrice 39.9 is the price shown and ordered, and userCourseId 0 leaves the course
        // unbought with the buy bar expected visible; the one chapter holds two sections, matching
        // sectionQuantity 2.
        server.answer("course/singleCourseDetail_v2", "{\"code\":200,\"data\":{\"courseId\":31,\"courseName\":\"Java 入门\","
                + "\"courseDescription\":\"从零学 Java\",\"imageUrl\":\"https://files.example/c31.png\",\"sectionQuantity\":2,"
                + "\"price\":59,\"payPrice\":39.9,\"specialStatus\":0,\"isVip\":0,\"courseCategory\":1,\"userCourseId\":0,"
                + "\"chapterVos\":[{\"chapterName\":\"第一章 基础\",\"sectionVos\":["
                + "{\"chapterId\":1,\"sectionId\":11,\"videoId\":111,\"sectionName\":\"变量\",\"isFree\":1,\"studyRate\":\"0\",\"seek\":0},"
                + "{\"chapterId\":1,\"sectionId\":12,\"videoId\":112,\"sectionName\":\"循环\",\"isFree\":0,\"studyRate\":\"0\",\"seek\":0}]}]}}");
        // As the course lists start it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseDetailActivity.class)
                .putExtra("courseId", 31).putExtra("selectPage", 0);
        ActivityController<SingleCourseDetailActivity> controller = Robolectric.buildActivity(SingleCourseDetailActivity.class, intent);
        SingleCourseDetailActivity activity = controller.setup().get();
        // The detail request is picked out from whatever else the screen sends during setup.
        awaitPath("/course/singleCourseDetail_v2");

        // The pay price is shown with two decimals, so 39.9 becomes 39.90.
        assertEquals("39.90", ((TextView) activity.findViewById(R.id.tv_real_price)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_buy).getVisibility());
        ViewPager pager = activity.findViewById(R.id.single_course_view_pager);
        // The pager holds two tabs, the detail and chapter fragments, which are looked up below
        // through the fragment manager.
        assertEquals(2, pager.getAdapter().getCount());
        View detail = fragment(activity, SingleCourseDetailFragment.class).getView();
        assertEquals("Java 入门", ((TextView) detail.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("从零学 Java", ((TextView) detail.findViewById(R.id.tv_course_description)).getText().toString());
        // The lesson count comes from sectionQuantity 2.
        assertEquals("共2节课", ((TextView) detail.findViewById(R.id.tv_course_quantity)).getText().toString());
        ExpandableListView chapters = fragment(activity, SingleCourseChapterFragment.class).getView().findViewById(R.id.el_video_list);
        assertEquals(1, chapters.getExpandableListAdapter().getGroupCount());
        // One chapter group, with its two sections as children.
        assertEquals(2, chapters.getExpandableListAdapter().getChildrenCount(0));

        activity.findViewById(R.id.tv_buy_button).performClick();
        // Runs the work queued on the main looper, so anything the click scheduled has run before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The order carries course 31, the pay price 39.9 rather than the 59 list price, and
        // course type 2.
        CourseOrderBean order = (CourseOrderBean) next.getSerializableExtra("orderInfo");
        assertEquals(31, order.getCourseId());
        assertEquals(39.9, order.getPrice(), 0.001);
        assertEquals(2, order.getCourseType());
        // Takes the activity through the rest of its lifecycle before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void aSignedOutUserWhoBuysIsSentToLogInFirst() throws Exception {
        ServerRule.signIn("", "");
        server.answer("course/singleCourseDetail_v2", "{\"code\":200,\"data\":{\"courseId\":31,\"courseName\":\"Java 入门\","
                + "\"imageUrl\":\"https://files.example/c31.png\",\"sectionQuantity\":1,\"price\":59,\"payPrice\":39.9,"
                + "\"courseCategory\":1,\"userCourseId\":0,\"chapterVos\":[{\"chapterName\":\"第一章\",\"sectionVos\":["
                + "{\"chapterId\":1,\"sectionId\":11,\"videoId\":111,\"sectionName\":\"变量\",\"studyRate\":\"0\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseDetailActivity.class)
                .putExtra("courseId", 31).putExtra("selectPage", 0);
        ActivityController<SingleCourseDetailActivity> controller = Robolectric.buildActivity(SingleCourseDetailActivity.class, intent);
        SingleCourseDetailActivity activity = controller.setup().get();
        awaitPath("/course/singleCourseDetail_v2");

        activity.findViewById(R.id.tv_buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The login screen is started for a result, not plainly, with request code 1422.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1422, next.requestCode);
        controller.pause().stop().destroy();
    }

    @Test
    public void aCourseNotBoughtPlaysItsFirstFreeSection() throws Exception {
        // The joining text closes chapter 1's section list and opens a second chapter, giving two
        // chapters with one section each; neither section has isFree set and the course is
        // unbought.
        ActivityController<SingleCourseDetailActivity> controller = play(0, section(1, 11, 0) + "]},{\"sectionVos\":[" + section(2, 21, 0));
        // The browse log must name video 111, the first section's video from section(1, 11, 0).
        assertTrue(awaitPath("/course/saveBrowse").contains("videoId=111&"));
        controller.pause().stop().destroy();
    }

    @Test
    public void playingLogsThePlayAndTheEndLogsTheTimePlayedAndSavesTheShortVideosHistory() throws Exception {
        ActivityController<SingleCourseDetailActivity> controller = play(5, section(1, 11, 1));
        // With the course owned (userCourseId 5), play logs a browse with playTime 0.
        assertTrue(awaitPath("/course/saveBrowse").contains("playTime=0&"));
        // Moves the clock 83 seconds, then ends playback through the view's test hook; the next
        // browse log must report playTime 83000, the 83 seconds in milliseconds, and a study
        // request for token tok and course 31 must follow.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(83));
        ((AliyunVodPlayerView) controller.get().findViewById(R.id.video_view)).completeForTest();
        awaitPath("playTime=83000&", "/course/saveUserStudyCourse_v2/tok/31/1");
        controller.pause().stop().destroy();
    }

    /** Opens course 31 (owned when userCourseId is not 0) with the given sections and taps play. */
    private ActivityController<SingleCourseDetailActivity> play(int userCourseId, String sections) throws Exception {
        ServerRule.signIn("7", "tok");
        // The player's STS config reply is queued before the screen opens; its values are not
        // checked.
        server.answer("course/stsConfig", "{\"code\":200,\"data\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"secretToken\":\"t\"}}");
        // The sections text is spliced inside one chapter's sectionVos array, so a caller can
        // close that array and open further chapters within it.
        server.answer("course/singleCourseDetail_v2", "{\"code\":200,\"data\":{\"courseId\":31,\"imageUrl\":\"https://files.example/c31.png\","
                + "\"courseCategory\":1,\"userCourseId\":" + userCourseId + ",\"chapterVos\":[{\"sectionVos\":[" + sections + "]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseDetailActivity.class)
                .putExtra("courseId", 31).putExtra("selectPage", 0);
        ActivityController<SingleCourseDetailActivity> controller = Robolectric.buildActivity(SingleCourseDetailActivity.class, intent).setup();
        awaitPath("/course/singleCourseDetail_v2");
        // Play is tapped only after the detail reply has been served, since the sections come from
        // that reply.
        controller.get().findViewById(R.id.iv_video_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String section(int chapter, int id, int isFree) {
        // videoId is the section id with the digit 1 appended, so section 11 gets video 111 and
        // section 21 gets video 211; aliVideoId is a followed by the id.
        return "{\"chapterId\":" + chapter + ",\"sectionId\":" + id + ",\"videoId\":" + id + "1,\"aliVideoId\":\"a" + id
                + "\",\"isFree\":" + isFree + ",\"studyRate\":\"0\",\"seek\":0}";
    }

    /**
     * Takes the screen's requests, in whatever order they come, and shows their answers, until their paths hold
     * each of parts. Gives the paths taken.
     */
    private String awaitPath(String... parts) throws Exception {
        StringBuilder taken = new StringBuilder();
        // Takes ten requests at most, so a path that never comes fails the assert below instead of
        // looping on; each request adds its path and a space.
        for (int i = 0; i < 10 && !Arrays.stream(parts).allMatch(part -> taken.indexOf(part) >= 0); i++) {
            RecordedRequest request = server.awaitAnswer();
            // A null request adds nothing, but it still counts as one of the ten tries.
            taken.append(request == null ? "" : request.getPath() + " ");
        }
        // On failure, the message lists every path taken.
        assertTrue(taken.toString(), Arrays.stream(parts).allMatch(part -> taken.indexOf(part) >= 0));
        return taken.toString();
    }

    /**
     * Returns the first attached fragment of the given type, subclasses included, or fails the
     * test.
     */
    private static Fragment fragment(SingleCourseDetailActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
