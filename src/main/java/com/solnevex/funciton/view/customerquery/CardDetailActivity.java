/*
 * Shows one card application passed in by intent: car number, name, formatted phone, a status
 * label, card kind, apply and expiry dates, and an image over a white watermark. initData fills
 * the views from the UserCardItem extra. limitClick handles taps: back closes the screen, the
 * image goes to PicController, and the phone number goes to PermissionUtils.reqTel. The status
 * label comes from the audit status, and for statuses 8 to 10 it also depends on the expiry
 * status.
 */
package com.solnevex.funciton.view.customerquery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.UserCardItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.msg.R;

import java.util.ArrayList;
import java.util.List;

public class CardDetailActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.user_tel)
    TextView mUserTel;

    @BindView(R.id.start_time)
    TextView mStartTime;

    @BindView(R.id.end_time)
    TextView mEndTime;

    @BindView(R.id.ll_end_time)
    LinearLayout mLLEndTime;

    @BindView(R.id.type)
    TextView mType;

    @BindView(R.id.card_num)
    TextView mCardNum;

    @BindView(R.id.card_type)
    TextView mCardType;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;


    /**
     * Null when the intent carries no item, so limitClick checks it before use.
     */
    private UserCardItem mItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.company_card_detail);
    }

    @Override
    protected void initData() {
        // The watermark is drawn before the item check, so it appears even when no item arrived.
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // The extra key is UserCardItem's simple class name, so the sender must use the same key.
        // With no item, every field keeps its layout text and the image and phone taps do nothing.
        mItem = (UserCardItem) getIntent().getSerializableExtra(UserCardItem.class.getSimpleName());
        if (mItem != null) {
            // The car number fills both the title bar and the card-number row.
            mTitle.setText(mItem.getCar_num());
            mCardNum.setText(mItem.getCar_num());
            mUserName.setText(mItem.getCar_name());
            mUserTel.setText("(" + StringUtils.fomatTel(mItem.getCar_tel()) + ")");
            // Statuses 0 and 1 read as under approval, 2 and 4 as rejected, 3, 5 and 6 as
            // approved, and 7 as disabled. Any other value leaves the label's layout text.
            switch (mItem.getAudit_status()) {
                // 待审批
                case 0:
                case 1:
                    mCardType.setText("审批中");
                    break;
                case 2:
                    mCardType.setText("审批未通过");
                    break;
                case 3:
                case 5:
                    mCardType.setText("审批通过");
                    break;
                case 4:
                    mCardType.setText("审批未通过");
                    break;
                case 6:
                    mCardType.setText("审批通过");
                    break;
                case 7:
                    mCardType.setText("已禁用");
                    break;
                case 8:
                    // For status 8 the label follows the expiry status: 0 is in effect, 1 is
                    // expired and 2 is voided. Any other value leaves the label unchanged.
                    switch (mItem.getCard_code_expire_time_status()) {
                        case 0:
                            mCardType.setText("已生效");
                            break;
                        case 1:
                            mCardType.setText("已过期");
                            break;
                        case 2:
                            mCardType.setText("月卡已作废");
                            break;
                    }
                    break;
                case 9:
                case 10:
                    // Statuses 9 and 10 differ from 8 only in showing manual card opening when the
                    // expiry status is 0.
                    switch (mItem.getCard_code_expire_time_status()) {
                        case 0:
                            mCardType.setText("人工开卡");
                            break;
                        case 1:
                            mCardType.setText("已过期");
                            break;
                        case 2:
                            mCardType.setText("月卡已作废");
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Card type 0 is the off-peak monthly card, and every other value, not only 1, shows
            // the standard monthly card.
            if (mItem.getCard_code_type() == 0) {
                mType.setText("闲时月卡");
            } else {
                mType.setText("标准月卡");
            }
            mStartTime.setText(mItem.getApply_time());
            // Reformats the expiry time from PATTERN_S to PATTERN_Y. An empty result hides the
            // whole end-time row.
            String endTime = DateUtil.formatString(mItem.getCard_code_expire_time(), DateUtil.PATTERN_S, DateUtil.PATTERN_Y);
            if (!StringUtils.isEmpty(endTime)) {
                mLLEndTime.setVisibility(View.VISIBLE);
            } else {
                mLLEndTime.setVisibility(View.GONE);
            }
            mEndTime.setText(endTime);
            // The same getCar_info value is later handed to the image viewer on tap.
            GlideUtils.loadImageViewGrayFitCenter(this, mItem.getCar_info(), mIvImg);
        }
    }

    @Override
    @OnClick({com.solnevex.park.function.R.id.back, com.solnevex.park.function.R.id.iv_img, com.solnevex.park.function.R.id.user_tel})
    public void limitClick(View view) {
        // The base class handler runs first, before the screen's own branches.
        super.limitClick(view);
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.function.R.id.iv_img) {
            // The viewer opens only when the image value is non-empty, as a one-image list
            // starting at index 0.
            if (mItem != null && !StringUtils.isEmpty(mItem.getCar_info())) {
                PicController p = new PicController(this);
                List<String> mImageList = new ArrayList<>();
                mImageList.add(mItem.getCar_info());
                p.addViewAndImageUrls(view, mImageList);
                p.setPosition(0);
                p.start();
            }
        }  else if (view.getId() == com.solnevex.park.function.R.id.user_tel && mItem != null) {
            // The raw number, not the parenthesised formatted text on screen, is wrapped in
            // PrivateInfo for the phone request.
            PermissionUtils.reqTel(this,new PrivateInfo(mItem.getCar_tel()));
        }
    }
}
