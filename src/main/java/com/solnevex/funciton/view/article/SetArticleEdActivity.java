/*
 * Form screen that refuses the release of one item. The user enters a place and a reason, and
 * confirming posts them with status "5" to the UpdatePassport endpoint. The item's pass_id comes
 * from the ArticleItem read out of the Intent in initData. Back returns RESULT_OK and a successful
 * post returns code 10000, so the caller can tell a completed refusal from a plain exit. Keyboards
 * are closed before leaving and again in onDestroy.
 */
package com.solnevex.funciton.view.article;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.article.ArticleItem;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：   拒绝放行界面
 */
public class SetArticleEdActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout mLlBack;

    @BindView(R.id.back_text)
    TextView mTvBack;
    @BindView(R.id.back_iv)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.spending_full_price)
    EditText mEdPassAddr;
    @BindView(R.id.reduce_price)
    EditText mEdPassReason;
    @BindView(R.id.more)
    TextView mMore;
    /**
     * Set in initData from the Intent extra. postUpdate reads its pass_id, so a missing extra
     * makes confirm fail when that call is reached.
     */
    private ArticleItem articleItem;
    /**
     * Sent back as the result data with both result codes.
     */
    Intent intent;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.activity_set_article_ed);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("拒绝放行");
        mMore.setText(getString(com.solnevex.park.function.R.string.comfirm));
        articleItem = (ArticleItem) getIntent().getSerializableExtra(ArticleItem.class.getSimpleName());
        setShowBom();
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.park.function.R.id.back) {
            KeyBoardUtils.closeKeybord(mEdPassAddr, this);
            KeyBoardUtils.closeKeybord(mEdPassReason, this);
            // RESULT_OK here differs from the 10000 set after a successful post.
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == com.solnevex.park.function.R.id.more) {
            KeyBoardUtils.closeKeybord(mEdPassAddr, this);
            KeyBoardUtils.closeKeybord(mEdPassReason, this);
            String txtPassAddr = mEdPassAddr.getText().toString();
            String txtPassReason = mEdPassReason.getText().toString();
            // Only a completely empty field is rejected, so text of spaces alone passes. The place
            // is checked first: with both fields empty, only the place message shows.
            if ("".equals(txtPassAddr)) {
                ToastUtils.toast("放行地点不能为空");
            } else if ("".equals(txtPassReason)) {
                ToastUtils.toast("拒绝原因不能为空");
            } else {
                postUpdate(txtPassAddr, txtPassReason, articleItem);
            }
        }
    }

    public void postUpdate(String passAddr, String passReason, ArticleItem articleItem) {
        // When the user is not logged in, nothing is sent and no message is shown.
        if (LoginUtils.isLogin(this)) {
            // The park id falls back to "1" when none is stored.
            String park_id = (String) SharedPreferencesHelper.get(this, "park_id", "1");
            String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_property_passport/UpdatePassport");
            Map<String, Object> params = new HashMap<>();
            params.put("park_id", park_id);
            params.put("pass_id", articleItem.getPass_id());
            params.put("pass_addr", passAddr);
            params.put("pass_reason", passReason);
            // Status "5" is the same code MyArticleActivity gives its 已禁行 tab.
            params.put("status","5");
            // Only the success callback is overridden here. It shows a toast, sets code 10000 and
            // closes the screen.
            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("操作成功");
                    setResult(10000,intent);
                    finish();
                }
            }, true, 0);
        }
    }

    /**
     * Opens the keyboard on the place field when that field is visible, otherwise closes it.
     */
    private void setShowBom() {
        if (mEdPassAddr.getVisibility() == View.VISIBLE) {
            KeyBoardUtils.openKeybord(mEdPassAddr, this);
        } else {
            KeyBoardUtils.closeKeybord(mEdPassAddr, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Hides both fields' keyboards before the activity is torn down.
        KeyBoardUtils.closeKeybord(mEdPassAddr, this);
        KeyBoardUtils.closeKeybord(mEdPassReason, this);
        super.onDestroy();
    }
}
