package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;

/**
 * 举报 of a job, opened from the job detail's report button: the user picks a reason and submits.
 * The caller passes no job and the app has no report endpoint, so nothing is sent: the user is told
 * that reporting online is not available.
 */
public class JobReportActivity extends BaseActivity {

    /**
     * This screen reads no extras, so the report is not tied to any job.
     */
    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_report);
        ((TextView) findViewById(R.id.tv_title)).setText("举报");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        RadioGroup rgReason = findViewById(R.id.rg_reason);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // -1 is what RadioGroup returns when no button is checked.
            if (rgReason.getCheckedRadioButtonId() == -1) {
                showMsg("请选择举报原因");
                return;
            }
            // The app has no report endpoint, so nothing can be sent; the user is told so.
            showMsg("暂不支持在线举报");
        });
    }
}
