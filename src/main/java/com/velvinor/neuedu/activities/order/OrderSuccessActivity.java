package com.velvinor.neuedu.activities.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.event.NeuAssessBackEvent;
import com.velvinor.neuedu.event.NeuCampBackEvent;
import com.velvinor.neuedu.event.NeuCampPaySucessEvent;
import com.velvinor.neuedu.event.NeuExamineEvent;
import com.velvinor.neuedu.handle.OrderStatusHandler;
import com.velvinor.neuedu.utils.Tools;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买成功: shown once an order is paid or a free order is made. It tells the screen that sold the
 * item that it is bought (a single course's detail through OrderStatusHandler, the question-bank
 * screens through NeuExamineEvent), and "去学习" leads on: a camp to "我的学堂" with its join
 * dialog, an assessment back to its detail with the start dialog.
 * courseType: 2 single course, 3 certification course, 6 camp, 7/8 assessment, 9 question bank.
 * The callers' fromPage, typeId and renarenTypeId are not needed here: the screen that sold the
 * item stays open beneath this one and keeps its own ids.
 */
public class OrderSuccessActivity extends BaseActivity {

    int courseType;
    int courseId;
    /**
     * The camp's state when it was bought through the order screen: 0 not open yet, 1 open, 2
     * ended; -1 when not given.
     */
    int campState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("购买成功");
        TextView tvCourseType = findViewById(R.id.tv_course_type);
        // courseType is 0 when the extra is missing.
        tvCourseType.setText("您已成功购买该" + Tools.getOrderCourseType(courseType));
        TextView tvGoStudy = findViewById(R.id.tv_go_study);
        // Both assessment types, 7 and 8, get "开始测评". Every other type gets "去学习".
        tvGoStudy.setText(courseType == 7 || courseType == 8 ? "开始测评" : "去学习");

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        tvGoStudy.setOnClickListener(v -> goStudy());

        // Runs on every creation, so a recreated screen notifies again.
        notifyBought();
    }

    /**
     * Status 3 is "paid"; the single-course detail compares the first value with its course id.
     */
    private void notifyBought() {
        // Types 6, 7 and 8 send nothing here. They act only through goStudy.
        if (courseType == 2) {
            if (OrderStatusHandler.getTestPaperStatusListener() != null) {
                // The course id fills both id arguments.
                OrderStatusHandler.getTestPaperStatusListener().statusChanged(courseId, courseId, 3);
            }
        } else if (courseType == 3 || courseType == 9) {
            EventBus.getDefault().post(new NeuExamineEvent(NeuExamineEvent.back));
        }
    }

    private void goStudy() {
        if (courseType == 6) {
            // Only 0 stops here. 1, 2 and the missing value -1 all go on.
            if (campState == 0) {
                showMsg("学堂尚未开放");
                return;
            }
            // The back event is posted before the pay-success event carrying the course id.
            EventBus.getDefault().post(new NeuCampBackEvent(NeuCampBackEvent.back));
            EventBus.getDefault().post(new NeuCampPaySucessEvent(NeuCampPaySucessEvent.CampPaySucess, courseId));
        } else if (courseType == 7 || courseType == 8) {
            EventBus.getDefault().post(new NeuAssessBackEvent(NeuAssessBackEvent.back));
        }
        // Finishes for every type, including 2, 3 and 9, which post nothing here.
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        courseType = intent.getIntExtra("courseType", 0);
        courseId = intent.getIntExtra("courseId", 0);
        // The default is -1, so a missing state never reads as 0 ("not open").
        campState = intent.getIntExtra("campState", -1);
    }
}
