/*
 * Checks what the order success screen tells other screens, based on its courseType, courseId,
 * fromPage and campState extras. For a single course, it reports the paid status through the
 * static OrderStatusHandler listener. For a camp, tapping go-study posts two EventBus events and
 * finishes, unless the camp is not open yet. The test class subscribes itself to the default bus
 * to capture those events in order.
 */
package com.velvinor.neuedu.activities.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.event.NeuCampBackEvent;
import com.velvinor.neuedu.event.NeuCampPaySucessEvent;
import com.velvinor.neuedu.handle.OrderStatusHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderSuccessActivityTest {

    /**
     * Holds the events in the order the bus delivered them, filled by the two subscriber methods
     * below.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onCampBack(NeuCampBackEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onCampPaid(NeuCampPaySucessEvent event) {
        events.add(event);
    }

    /**
     * OrderStatusHandler.orderStatusListener is static and the default EventBus outlives each
     * test, so both are reset here. Otherwise a listener or registration left by one test would
     * see the next test's events.
     */
    @After
    public void tearDown() {
        OrderStatusHandler.orderStatusListener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aBoughtSingleCourseIsReportedPaidToItsDetailScreen() {
        int[] told = new int[3];
        // The single-course detail listens like this while its order is under way.
        new OrderStatusHandler((orderId, courseId, status) -> {
            told[0] = orderId;
            told[1] = courseId;
            told[2] = status;
        });
        // As the single-course detail starts it after a free order.
        OrderSuccessActivity activity = start(new Intent().putExtra("courseType", 2).putExtra("courseId", 12).putExtra("fromPage", 2));

        assertEquals("您已成功购买该单课", ((TextView) activity.findViewById(R.id.tv_course_type)).getText().toString());
        // The screen reports course id 12 in both the order and course slots, with status 3.
        assertArrayEquals(new int[]{12, 12, 3}, told);
        activity.findViewById(R.id.tv_go_study).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goingToStudyABoughtCampOpensMyCampsWithItsJoinDialog() {
        EventBus.getDefault().register(this);
        // As the order screen starts it once a camp is paid.
        OrderSuccessActivity activity = start(new Intent().putExtra("courseType", 6).putExtra("courseId", 8)
                .putExtra("fromPage", 3).putExtra("campState", (Integer) 1));

        // With campState 1, the tap posts the back event first and then the pay event carrying
        // course id 8, and closes the screen.
        activity.findViewById(R.id.tv_go_study).performClick();

        assertEquals(2, events.size());
        assertEquals(NeuCampBackEvent.back, ((NeuCampBackEvent) events.get(0)).mMethod);
        assertEquals(8, ((NeuCampPaySucessEvent) events.get(1)).courseId);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCampNotOpenYetCannotBeStudied() {
        EventBus.getDefault().register(this);
        // The (Integer) cast makes putExtra pick the Serializable overload, so campState travels
        // as a boxed Integer rather than an int extra.
        OrderSuccessActivity activity = start(new Intent().putExtra("courseType", 6).putExtra("courseId", 8)
                .putExtra("fromPage", 3).putExtra("campState", (Integer) 0));

        // With campState 0, the tap only shows a toast: no event is posted and the screen stays
        // open.
        activity.findViewById(R.id.tv_go_study).performClick();

        assertEquals("学堂尚未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * Copies the given extras onto an explicit intent for the screen and runs it through resume.
     */
    private static OrderSuccessActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSuccessActivity.class).putExtras(extras);
        return Robolectric.buildActivity(OrderSuccessActivity.class, intent).setup().get();
    }
}
