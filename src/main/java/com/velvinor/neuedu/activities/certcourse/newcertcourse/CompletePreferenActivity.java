/*
 * Shows a screen whose single save button closes it; the incoming intent's listid, typesave and
 * identityId extras are copied into fields when handleIntent runs.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CompletePreferenActivity extends BaseActivity {
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * 需要加载的页面
     */
    private String typesave;
    /**
     * 需要加载的身份
     */
    private String identityId;
    /**
     * 岗位ID
     */
    private String listid;
    private List<String> result = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_preferen);
        ButterKnife.bind(this);

    }

    @Override
    protected void handleIntent(Intent intent) {
        // getStringExtra returns null for a missing extra, so each of these three fields can be
        // null.
        listid = intent.getStringExtra("listid");
        typesave = intent.getStringExtra("typesave");
        identityId = intent.getStringExtra("identityId");

        
    }

    @OnClick({R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Closing the screen is the save button's only action; no result is set here.
                finish();
                break;
            default:
        }
    }
}
