/*
 * Holds a screen that only sets its layout when created and ignores the intent passed to
 * handleIntent, so it reads no launch extras.
 */
package com.velvinor.neuedu.activities;

import android.content.Intent;
import android.os.Bundle;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;

public class AgentWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

}
