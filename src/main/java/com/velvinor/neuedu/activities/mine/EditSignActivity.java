/*
 * handleIntent keeps the incoming text and onCreate copies it into the field. Save returns the
 * field's current text with RESULT_OK, while the back button finishes without setting any result.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;

/**
 * 编辑个性签名：打开时显示调用方传入的 "sign"，保存时以 "sign" 返回（PersonalInfoActivity，请求码 4001）。
 * 签名随个人资料一起由调用方保存，这里不发请求。
 */
public class EditSignActivity extends BaseActivity {

    private String mSign;

    private EditText etSign;

    @Override
    protected void handleIntent(Intent intent) {
        mSign = intent.getStringExtra("sign");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sign);
        ((TextView) findViewById(R.id.tv_title)).setText("个性签名");
        etSign = findViewById(R.id.et_sign);
        etSign.setText(mSign);
        // Puts the cursor after the existing text so typing continues at the end. A null extra
        // leaves the field empty, and the cursor goes to position 0.
        etSign.setSelection(etSign.getText().length());

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returned exactly as typed, without trimming, so surrounding spaces and an empty
                // text both go back to the caller.
                intent.putExtra("sign", etSign.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
