/*
 * Shows a guidance screen with an in-layout dialog panel. The purchase button reveals the panel
 * and the close control hides it. The panel is also hidden whenever the activity pauses, so it
 * appears closed on return.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;

public class ResumeGuidanceActivity extends BaseActivity {

    @BindView(R.id.resume_dialog)
    LinearLayout resumeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_guidance);
        ButterKnife.bind(this);
    }

    /**
     * This screen reads no extras.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }


    @OnClick({R.id.btn_purchase, R.id.dialog_title_dele})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_purchase:
                resumeDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_title_dele:
                resumeDialog.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the panel on pause means that coming back to the screen never shows it left open.
        resumeDialog.setVisibility(View.GONE);
    }
}
