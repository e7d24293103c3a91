/*
 * Collects a real name and an ID number, keeps the submit button enabled only while both fields
 * hold text, and posts the two values with the stored user's id to the park-user real-name
 * endpoint. On success it routes to "/real_name/result", passing the values it sent, and then
 * finishes. The back button closes the screen, and the details link opens the real-name agreement
 * page in a web view. A Handler also forwards a local file path to UploadHelper for upload, and
 * the upload result comes back to that same Handler.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.park.login.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改实名认证
 */
@Route(path = "/modify/real_name")
public class ModifyRealNameActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.name)
    CleanEditText mName;
    @BindView(R.id.id_num)
    CleanEditText mIDNum;
    @BindView(R.id.submit_authentication)
    TextView mSubmitAuthentication;
    /**
     * Read from shared preferences in initData. When it is null the request is still sent, but
     * without a user_id parameter.
     */
    private User mUser;

    @Override
    public void setRootView() {
        setContentView(R.layout.modify_realname);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.real_name_auth));
        // Both fields share this activity as their TextWatcher, so an edit in either one re-runs
        // confirmToSubmit over both fields.
        mName.addTextChangedListener(this);
        mIDNum.addTextChangedListener(this);
        mUser = SharedPreferencesHelper.getUserFromPreferences(this);
    }

    @Override
    @OnClick({R.id.back, R.id.submit_authentication, R.id.look_for})
    public void limitClick(View view) {
        super.limitClick(view);
        // One click handler serves all three bound ids, told apart by view id; the super call runs
        // first for every id.
        if (view.getId() == R.id.back) {
            AppManager.finishActivity(ModifyRealNameActivity.class);
        } else if (view.getId() == R.id.submit_authentication) {
            creditAntifraudVerify();
        } else if (view.getId() == R.id.look_for) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "详情");
            String url = SolneVexConfig.getAgreementUrl("real_name_authentication");
            // The park id is appended with '&', so the agreement URL is expected to carry a query
            // string already.
            url += "&pid=" + LoginUtils.getParkID(this);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Sends the field text exactly as typed, with no trimming, and builds the request map fresh on
     * each tap.
     */
    private void creditAntifraudVerify() {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/park_user/RealNameAuth");
        Map<String, String> params = new HashMap<>();
        params.put("real_name", mName.getText().toString());
        params.put("id_num", mIDNum.getText().toString());
        if (mUser != null) {
            params.put("user_id", mUser.getUser_id());
        }
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The result screen reads its values back out of params, so it shows exactly what
                // was submitted, not a server response.
                ARouter.getInstance().build("/real_name/result").withString("real_name", params.get("real_name"))
                        .withString("id_num", params.get("id_num")).navigation();
                // Finishing here removes the form, so leaving the result screen does not return to
                // it.
                finish();
            }
        }, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback does work; it runs on every change, so the button state follows each
        // keystroke.
        confirmToSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Example: name "A" and an empty ID number give 1 > 0 but 0 > 0 is false, so the button is
     * disabled and gets the unable shape.
     */
    private void confirmToSubmit() {
        if (mName.length() > 0 && mIDNum.length() > 0) {
            mSubmitAuthentication.setEnabled(true);
            mSubmitAuthentication.setBackgroundResource(R.drawable.blue_shape_selector);
        } else {
            mSubmitAuthentication.setEnabled(false);
            mSubmitAuthentication.setBackgroundResource(R.drawable.blue_unable_shape);
        }
    }

    /**
     * Dispatches on msg.what. A failed cast or other exception in case 102 is caught and printed,
     * so it does not crash the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 102:// 返回图片地址
                    try {
                        String headUrl = (String) msg.obj;
                        updatephoto(headUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 342:// 返回本地图片路径
                    String filePath = (String) msg.obj;
                    uploadImage(filePath);
                    break;
            }
        }
    };

    private void uploadImage(String pirPath) {
        List<String> imgList = new ArrayList<>();
        imgList.add(pirPath);
        // Passes this activity's handler as the reply target, which keeps the upload round trip
        // inside the switch above.
        UploadHelper.reqUploadFileList(this, imgList, handler);
    }

    private void updatephoto(String headUrl) {

    }

}
