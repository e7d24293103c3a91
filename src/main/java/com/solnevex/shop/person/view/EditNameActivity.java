/*
 * Edits one user text (nickname, name or introduction, chosen by the "type" extra 1, 2 or 3) and
 * saves it to the server. initData reads the "name" and "type" extras and sets the title, the tip,
 * a 10- or 30-character input cap and the remaining-character counter. The text watcher from
 * initWidget keeps the counter and the Save button's enabled state in step with the text. Save
 * calls updateUserInfo, which posts the text under a type-specific key and, on success, returns
 * RESULT_OK and closes; Cancel closes with no result. mType is set in initData and read by both
 * the watcher and updateUserInfo.
 */
package com.solnevex.shop.person.view;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.park.person.R;
import com.solnevex.park.person.R2;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户昵称/姓名/简介编辑页
 */
public class EditNameActivity extends BaseActivity {

    @BindView(R2.id.back)
    LinearLayout mLlBack;
    @BindView(R2.id.back_text)
    TextView mTvBack;
    @BindView(R2.id.back_iv)
    ImageView mIvBack;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.edit_name)
    EditText mEditName;
    @BindView(R2.id.edit_num_len)
    TextView mNumLen;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.edit_name_tip)
    TextView mEditNameTip;
    private User mUser;
    /**
     * Characters still allowed, shown in mNumLen; it is the cap for mType minus the current text
     * length.
     */
    private int len = 0;
    /**
     * 1 = nickname, 2 = name, 3 = introduction; any other value sets no title, tip or filter, and
     * the watcher then leaves len unchanged for non-empty text.
     */
    private int mType;

    @Override
    public void setRootView() {
        setContentView(R.layout.user_edit_name);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.save));
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(getResources().getString(R.string.cancel));
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            // Save is enabled here only for non-empty passed text; otherwise it keeps whatever
            // state the layout gives it until the watcher changes it.
            if (name.length() > 0) {
                mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
                mMore.setEnabled(true);
            }
            mType = intent.getIntExtra("type", 0);
            mEditName.setText(name);
            switch (mType) {
                case 1:
                    mTitle.setText(getResources().getString(R.string.nick_name));
                    // Example: a passed nickname "Alice" (5 chars) gives len = 10 - 5 = 5.
                    len = 10 - name.length();
                    mEditNameTip.setText(getResources().getString(R.string.nick_name_tip));
                    mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    break;
                case 2:
                    mTitle.setText(getResources().getString(R.string.name));
                    len = 10 - name.length();
                    mEditNameTip.setText(getResources().getString(R.string.name_tip));
                    mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    break;
                case 3:
                    mTitle.setText(getResources().getString(R.string.introduction));
                    len = 30 - name.length();
                    mEditNameTip.setText("");
                    mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    break;
            }
            // Appending "" turns the int into a String, so this calls the CharSequence overload of
            // setText rather than the resource-id overload.
            mNumLen.setText(len + "");
            // Puts the cursor after the existing text so typing appends.
            mEditName.setSelection(mEditName.length());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text enables Save and recomputes the remaining count with the same
                // per-type limits as initData. Empty text disables Save and shows the full limit.
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
                    mMore.setEnabled(true);
                    switch (mType) {
                        case 1:
                            len = 10 - s.length();
                            break;
                        case 2:
                            len = 10 - s.length();
                            break;
                        case 3:
                            len = 30 - s.length();
                            break;
                    }
                } else {
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                    mMore.setEnabled(false);
                    // Empty text shows the full cap: 30 for the introduction, 10 for every other
                    // type.
                    len = mType == 3 ? 30 : 10;
                }
                mNumLen.setText(len + "");
            }
        });
    }

    /**
     * Both views route to limitClick; the ids are compared against R in the body, while the
     * annotation uses R2.
     */
    @OnClick({R2.id.back
            , R2.id.more
    })
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Cancel finishes without setResult, so the caller gets the default result.
        if (view.getId() == R.id.back) {
            this.finish();
        } else if (view.getId() == R.id.more) {
            updateUserInfo();
        }
    }

    /**
     * Picks the endpoint and parameter key for mType and saves the text there; on success the caller
     * gets RESULT_OK. When mType is outside 1–3, the nickname URL and an empty key stay as set here.
     */
    private void updateUserInfo() {
        mUser = SharedPreferencesHelper.getUserFromPreferences(EditNameActivity.this);
        // Default URL, kept when mType is outside 1–3.
        String url = SolneVexConfig.getZLParkHttpUrl("/api/RegisterUser/UpdateNickName");
        String paramsName = "";
        switch (mType) {
            case 1:
                paramsName = "nickname";
                url = SolneVexConfig.getZLParkHttpUrl("/api/RegisterUser/UpdateNickName");
                break;
            case 2:
                paramsName = "user_name";
                url = SolneVexConfig.getZLParkHttpUrl("/api/RegisterUser/UpdateUserName");
                break;
            case 3:
                paramsName = "user_desc";
                url = SolneVexConfig.getZLParkHttpUrl("/api/RegisterUser/UpdateUserdesc");
                break;
        }
        ZLLogger.debug("请求url=" + url);
        Map<String, String> params = new HashMap<>();
        // The request carries a single entry whose key depends on mType, for example {"user_name":
        // text} for type 2.
        params.put(paramsName, mEditName.getText().toString());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("保存成功");
                // The result must be set before finish() so it reaches the caller's activity
                // result.
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }
}
