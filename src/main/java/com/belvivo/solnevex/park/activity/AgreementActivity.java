package com.belvivo.solnevex.park.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvivo.solnevex.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.ZLCacheUtil;

/**
 * The user agreement shown on the first launch. Agreeing stores it and starts the app again from the
 * splash (which has finished by then); declining leaves the app.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void initData() {
        findViewById(R.id.agree).setOnClickListener(this::limitClick);
        findViewById(R.id.disagree).setOnClickListener(this::limitClick);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.agree) {
            String agreement = ((TextView) findViewById(R.id.agreement_content)).getText().toString();
            ZLCacheUtil.writeFileData(this, ZLCacheUtil.CACHE_AGREEMENT_NAME, agreement);
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
