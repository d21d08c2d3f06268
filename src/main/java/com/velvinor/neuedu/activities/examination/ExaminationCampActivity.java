package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * describe：考训营主界面
 */
public class ExaminationCampActivity extends BaseActivity {

    @BindView(R.id.rv_camp)
    RecyclerView rvCamp;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_camp);
        ButterKnife.bind(this);
        // The adapter starts with an empty list, and convert binds nothing, so rows show only the
        // item layout.
        rvCamp.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_examination_camp, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
