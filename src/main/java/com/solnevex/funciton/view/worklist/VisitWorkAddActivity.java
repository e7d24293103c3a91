/*
 * Lets the user create a visit work order or, when the starting intent carries an existing order,
 * edit it. initData reads that order into mItem, and upData fills the form and switches to edit
 * mode only when mItem is set. The handler and company pickers return through onActivityResult,
 * which stores the picked values in fields. On save, reqPost checks the form and writes it into
 * the shared reqParams map. The add or update call then posts that map and, on success, sets
 * result 10000 and finishes, which is the result the detail screen waits for before reloading.
 */
package com.solnevex.funciton.view.worklist;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.funciton.view.enterprise.SearchCompanyActivity;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.library.widget.date.dialog.TimeDialog;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.solnevex.park.function.R;
import com.solnevex.park.function.R2;

import java.util.HashMap;

/**
 * 走访工单 添加/编辑
 */
public class VisitWorkAddActivity extends BaseFragmentActivity {


    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.ed_company_name)
    EditText mEdCompanyName;
    @BindView(R2.id.tv_visiting_time)
    TextView mTvVisitingTime;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.tv_type)
    EditText mEtType;
    @BindView(R2.id.tv_deadline_start_time)
    TextView mTvDeadlineStartTime;
    @BindView(R2.id.ed_follow_up)
    CleanEditText mEdFollowUp;
    @BindView(R2.id.tv_follow_up_num)
    TextView mTvFollowUpNum;
    @BindView(R2.id.iv_contacts)
    ImageView mIvIconContacts;
    @BindView(R2.id.iv_visiting)
    ImageView mIvVisiting;
    @BindView(R2.id.iv_user_name)
    ImageView mIvUserName;
    @BindView(R2.id.iv_deadline_start_time)
    ImageView mIvDeadlineStartTime;
    @BindView(R2.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Character count of the follow-up text shown in the counter label; MAX is the limit that the
     * length filter enforces on that field.
     */
    private int len = 0;
    private int MAX = 600;
    /**
     * Request body reused by every save attempt on this screen: upData puts "id" once in edit
     * mode, and each reqPost that passes overwrites the other keys, while a failed check writes
     * nothing.
     */
    private HashMap<String, Object> reqParams;

    /**
     * Handler chosen in the person picker, or the order's own handler in edit mode; only userId is
     * sent, and the name and tel only feed the handler label.
     */
    private String userId = "";
    private String userName = "";
    private String userTel = "";

    /**
     * Stays "0" when the company name is typed in rather than picked from the search screen, and
     * "0" is sent when the name was changed after picking. It is only sent when adding.
     */
    private String companyId = "0";
    private String companyName = "";
    private CompanyVisitWorkOrderResp mItem;
    private EnterpriseItem mCompanyItem;
    private User mUser;

    @Override
    public void setRootView() {
        setContentView(R.layout.visit_work_add);
    }

    @Override
    protected void initData() {
        mTitle.setText("新增走访工单");
        mMore.setText("保存");
        reqParams = new HashMap<>();
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // Null when the screen is opened for adding; the detail screen passes its order under the
        // class's simple name to open it for editing.
        mItem = (CompanyVisitWorkOrderResp) getIntent().getSerializableExtra(CompanyVisitWorkOrderResp.class.getSimpleName());
        upData();
    }

    @Override
    @OnClick({R2.id.back, R2.id.more, R2.id.ll_visiting_time, R2.id.ll_deadline_start_time, R2.id.ll_user_name, R2.id.iv_contacts})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {//保存
            // mItem alone chooses between the add and update endpoints; both run reqPost first and
            // post nothing if a field is empty.
            if (mItem == null) {
                reqAddVisitRecord();
            } else {
                reqUpdateVisitRecord();
            }

        } else if (id == R.id.ll_visiting_time) {//走访时间
            // The dialog is given the label whose text reqPost later sends as visitTime.
            new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(mTvVisitingTime).show();

        } else if (id == R.id.ll_deadline_start_time) {//截止时间
            new TimeDialog(this, TimeEnum.TIME_ENUM_YMD).init(mTvDeadlineStartTime).show();

        } else if (id == R.id.ll_user_name) {//选择处理人
            Intent intent = new Intent(this, VisitWorkPickUpPeopleActivity.class);
            // Request code 1 is matched in onActivityResult to read the picked User.
            startActivityForResult(intent, 1);

        } else if (id == R.id.iv_contacts) {//选择企业
            // Company picking is only for new orders; in edit mode upData also hides this icon,
            // and the update body carries no company fields.
            if (mItem == null) {
                Intent intent = new Intent(this, SearchCompanyActivity.class);
                startActivityForResult(intent, 2);
            }
        }
    }


    public void addTextChangedListener() {
        mEdFollowUp.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters as they are typed, e.g. 12 characters show 跟进事项（12/600); the
                // length filter set in upData keeps this count at 600 or below.
                len = s.length();
                mTvFollowUpNum.setText("跟进事项（" + len + "/" + MAX + ")");
            }
        });
    }

    /**
     * 数据赋值
     */
    public void upData() {
        String Content = "";
        if (mItem != null) {
            Content = mItem.getFollowUpMatter();
        }
        // The watcher is attached before the existing text is set below, so that setText fires it
        // and the counter is recomputed from the loaded text's length.
        addTextChangedListener();
        //根据字符串的长度赋值字数
        if (StringUtils.isNotEmpty(Content)) {
            len = MAX - Content.length();
            mTvFollowUpNum.setText("跟进事项（" + len + "/" + MAX + ")");
            mEdFollowUp.setText(Content);
            mEdFollowUp.setSelection(Content.length());
        } else {
            mTvFollowUpNum.setText("跟进事项（" + len + "/" + MAX + ")");
        }
        // Caps typed or pasted input at MAX characters.
        mEdFollowUp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});

        //编辑界面
        if (mItem != null) {
            mTitle.setText("编辑走访工单");

            mEdCompanyName.setHint("-");
            mTvUserName.setHint("-");
            KeyBoardUtils.clearFocus(mEdCompanyName);//禁止获取焦点
            mIvIconContacts.setVisibility(View.GONE);
            mIvUserName.setVisibility(View.VISIBLE);

            // Seeds the handler fields from the order, so a save without picking a new handler
            // sends the current handler's id.
            userId = mItem.getHandleUserId();
            userName = mItem.getHandleUserName();
            userTel = mItem.getHandleUserTel();

            // Only edit mode puts "id", which tells the update call which order to change; the add
            // call is sent without it.
            reqParams.put("id", mItem.getId());

            mEtType.setText(mItem.getServiceName());
            // Uses the same name, two spaces, contact layout that onActivityResult uses for a
            // picked handler.
            mTvUserName.setText(userName + "  " + userTel);
            mEdCompanyName.setText(mItem.getCompanyName());
            mTvVisitingTime.setText(DateUtil.format(mItem.getVisitTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
            mTvDeadlineStartTime.setText(DateUtil.format(mItem.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
            mEdFollowUp.setText(mItem.getFollowUpMatter());
        }
    }

    /**
     * Checks the six form fields in screen order and toasts only the first empty one, returning
     * false. When all are filled it copies them into reqParams and returns true. The dates are
     * sent as the labels' display text.
     */
    public boolean reqPost() {
        boolean isFinish = false;
        if (StringUtils.isEmpty(mEdCompanyName.getText().toString())) {
            ToastUtils.toast("请输入或选择企业名称");
        } else if (StringUtils.isEmpty(mTvVisitingTime.getText().toString())) {
            ToastUtils.toast("请选择走访时间");
        } else if (StringUtils.isEmpty(mEtType.getText().toString())) {
            ToastUtils.toast("请输入事项类别");
        } else if (StringUtils.isEmpty(mTvUserName.getText().toString())) {
            ToastUtils.toast("请选择处理人");
        } else if (StringUtils.isEmpty(mTvDeadlineStartTime.getText().toString())) {
            ToastUtils.toast("请选择截止时间");
        } else if (StringUtils.isEmpty(mEdFollowUp.getText().toString())) {
            ToastUtils.toast("请输入跟进事项");
        } else {

            companyName = mEdCompanyName.getText().toString();
            // Company fields are written only when adding; updates leave them out of the body.
            if (mItem == null) {
                // A picked company's id goes only with its own name; a name typed over it goes
                // without one.
                reqParams.put("companyId", mCompanyItem != null && companyName.equals(mCompanyItem.getCompanyName()) ? companyId : "0");
                reqParams.put("companyName", companyName);
            }

            // userId is whatever the picker or the loaded order set last.
            reqParams.put("handleUserId", userId);
            reqParams.put("serviceName", mEtType.getText().toString());
            reqParams.put("visitTime", mTvVisitingTime.getText().toString());
            reqParams.put("deadlineTime", mTvDeadlineStartTime.getText().toString());
            reqParams.put("followUpMatter", mEdFollowUp.getText().toString());
            isFinish = true;
        }
        return isFinish;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker that returns no data skips all handling here.
        if (data != null) {
            // Request 1 comes from the handler picker started in limitClick; a null User leaves
            // the previous handler in place.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                mUser = (User) data.getSerializableExtra(User.class.getSimpleName());
                if (mUser != null) {
                    mTvUserName.setText(mUser.getUser_name() + "  " + mUser.getUser_account());
                    userId = mUser.getUser_id();
                    userName = mUser.getUser_name();
                    userTel = mUser.getUser_account();
                }
            }
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                // Request 2 comes from the company search; its id is stored, but reqPost sends it
                // only while the name field still holds this company's exact name.
                mCompanyItem = (EnterpriseItem) data.getSerializableExtra(EnterpriseItem.class.getSimpleName());
                if (mCompanyItem != null) {
                    mEdCompanyName.setText(mCompanyItem.getCompanyName());
                    companyId = mCompanyItem.getCompanyId();
                    companyName = mCompanyItem.getCompanyName();
                }
            } else if (requestCode == 10000 && resultCode == 10000) {
                setResult(10000);
                finish();
            }
        }
    }



    /**
     * 添加
     */
    public void reqAddVisitRecord() {
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/visitWorkOrder/addOrder");
        // reqPost both validates the form and fills reqParams, so it must run before the post.
        boolean isFinish = reqPost();
        if (isFinish) {
            NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("保存成功");
                    // Result code 10000 is what the detail screen checks before reloading the
                    // order.
                    setResult(10000);
                    finish();
                }
            }, true);
        }
    }

    /**
     * 编辑
     */
    public void reqUpdateVisitRecord() {
        // Same flow as adding, except the body also holds the "id" put in upData.
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/visitWorkOrder/updateOrder");
        boolean isFinish = reqPost();
        if (isFinish) {
            NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("修改成功");
                    setResult(10000);
                    finish();
                }
            }, true);
        }
    }

}
