/*
 * Builds one worker record step by step. Sex is set from the tab pair. Each of the three photos is
 * picked through a content chooser, uploaded, and its returned path stored. save copies the typed
 * fields in after checking the name and ID number. The same record object gathers every change and
 * is returned whole in the result intent, so photos uploaded earlier stay in it when the form is
 * saved.
 */
package com.solnevex.funciton.view.renovation;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.RenovationCardRecord;
import com.solnevex.funciton.utils.FileUploadHelper;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;

import java.util.HashMap;

/**
 * 添加施工人员: one worker of a pass application (name, sex, trade, native place, ID number and
 * three photos: ID front, ID back, portrait, each picked and uploaded). Save hands the worker back
 * to the application (RESULT_OK, "RenovationCardRecord").
 */
public class AddRenovationItemActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.work_nature)
    EditText mWorkNature;
    @BindView(R.id.native_place)
    EditText nativePlace;
    @BindView(R.id.id_number)
    EditText idNumber;
    @BindView(R.id.positive_photo)
    ImageView mPositivePhoto;
    @BindView(R.id.other_photo)
    ImageView mOtherPhoto;
    @BindView(R.id.photo)
    ImageView mPhoto;
    @BindView(R.id.tab_left_radius_lin)
    LinearLayout tabLeftRadiusLin;
    @BindView(R.id.tab_right_radius_lin)
    LinearLayout tabRightRadiusLin;
    @BindView(R.id.shop_mgmt_status)
    TextView shopMgmtStatus;
    @BindView(R.id.shop_mgmt_class)
    TextView shopMgmtClass;

    /**
     * Filled in place across uploads and save; it is the object the calling screen receives.
     */
    private final RenovationCardRecord mWorker = new RenovationCardRecord();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_add_renovation_item);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("添加施工人员");
        mMore.setText(getString(R.string.save));
        // Male is preselected, so a worker saved without touching the tabs has sex 1.
        selectSex(1);
    }

    @OnClick({R.id.back, R.id.more, R.id.positive_photo, R.id.other_photo, R.id.photo, R.id.tab_left_radius_lin, R.id.tab_right_radius_lin})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tab_left_radius_lin) {
            selectSex(1);
        } else if (id == R.id.tab_right_radius_lin) {
            selectSex(2);
        } else if (id == R.id.positive_photo || id == R.id.other_photo || id == R.id.photo) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The request code records which image was tapped: 1 for positive_photo, 2 for
            // other_photo, 3 for photo. onActivityResult routes the upload back by that code.
            startActivityForResult(intent, id == R.id.positive_photo ? 1 : id == R.id.other_photo ? 2 : 3);
        } else if (id == R.id.more) {
            save();
        }
    }

    /** 1 male (left tab), 2 female (right tab). */
    private void selectSex(int sex) {
        mWorker.setSex(sex);
        boolean male = sex == 1;
        // The chosen tab gets white text on the blue background, and the other tab gets blue text
        // on the plain one; sex 2 gives the mirror image.
        shopMgmtStatus.setTextColor(getResources().getColor(male ? R.color.white : R.color.travel_blue));
        shopMgmtClass.setTextColor(getResources().getColor(male ? R.color.travel_blue : R.color.white));
        tabLeftRadiusLin.setBackgroundResource(male ? R.drawable.bg_left_radius_blue_tab_1 : R.drawable.bg_left_radius_un_blue_tab1);
        tabRightRadiusLin.setBackgroundResource(male ? R.drawable.bg_right_radius_un_blue_tab_1 : R.drawable.bg_right_radius_blue_tab1);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, a missing uri and any request code outside 1-3, so unrelated
        // results never start an upload.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode < 1 || requestCode > 3) {
            return;
        }
        String url = SolneVexConfig.getZLParkHttpUrl("/api/VisitorConstructionApply/UploadImage");
        FileUploadHelper.upload(this, url, data.getData(), new HashMap<String, Object>(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply's repData is parsed as JSON and its file_url stored as given; only the
                // display adds the base address.
                String path = JSONObject.parseObject(result.getRepData()).getString("file_url");
                // requestCode is final, so this callback still knows which slot the upload was for
                // when the reply arrives later.
                ImageView target = requestCode == 1 ? mPositivePhoto : requestCode == 2 ? mOtherPhoto : mPhoto;
                if (requestCode == 1) {
                    mWorker.setPositive_photo(path);
                } else if (requestCode == 2) {
                    mWorker.setOther_photo(path);
                } else {
                    mWorker.setPhoto(path);
                }
                GlideUtils.loadImageViewIcon(AddRenovationItemActivity.this, SolneVexConfig.getZLParkHttpUrl(path), target);
            }
        });
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        String number = idNumber.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.toast("请输入姓名");
        } else if (!number.matches("\\d{17}[\\dXx]")) {
            ToastUtils.toast("请输入18位身份证号");
        } else {
            // The typed fields are copied only here, so text edited after an upload still ends up
            // in the record. Trade and native place may be empty.
            mWorker.setName(name);
            mWorker.setId_number(number);
            mWorker.setWork_nature(mWorkNature.getText().toString().trim());
            mWorker.setNative_place(nativePlace.getText().toString().trim());
            Intent intent = new Intent();
            // The key is the class's simple name, the same key AddRenovationActivity uses to read
            // the worker back.
            intent.putExtra(RenovationCardRecord.class.getSimpleName(), mWorker);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
