/*
 * Shows one property entry passed in the launching intent. It fills the room name, dates and a
 * relation label. When status is 2, the end date is shown and the labels get a "moved out" suffix;
 * otherwise the end date view is hidden. If the intent has no entry, the views keep their layout
 * defaults and the screen stays open.
 */
package com.solnevex.funciton.view.customerquery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.MyProperty;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.WaterMarkUtil;

public class PropertyDetailActivity extends BaseActivity {
    /**
     * These view ids come from the library's R class, while the layout and the back id come from
     * the function module's R.
     */
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.room_name)
    TextView mName;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    private MyProperty mMyProperty;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.property_detail);
    }

    @Override
    protected void initData() {
        // This screen uses the white watermark bitmap, not the transparent one.
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        mMyProperty = (MyProperty) getIntent().getSerializableExtra(MyProperty.class.getSimpleName());
        if (mMyProperty != null) {
            mTitle.setText(mMyProperty.getRoom_All_name());
            mName.setText(mMyProperty.getRoom_All_name());
            mStartTime.setText(mMyProperty.getRoom_join_date());
            // Status 2 shows the leasing end date. Related type 1 reads "owner/moved out" and 2
            // reads "tenant/moved out".
            if (mMyProperty.getStatus() == 2) {
                mEndTime.setVisibility(View.VISIBLE);
                mEndTime.setText(mMyProperty.getLeasing_end_data());
                switch (mMyProperty.getRalated_type()) {
                    case 1:
                        mType.setText("业主/搬离");
                        break;
                    case 2:
                        mType.setText("租户/搬离");
                        break;
                    // Any other related type leaves mType with whatever text the layout gave it.
                    default:
                        break;
                }
            } else {
                mEndTime.setVisibility(View.GONE);
                // For other statuses, type 1 reads "owner" and type 2 reads "tenant"; any other
                // value again leaves the label untouched.
                if (mMyProperty.getRalated_type() == 1) {
                    mType.setText("业主");
                } else if (mMyProperty.getRalated_type() == 2) {
                    mType.setText("租户");
                }
            }
        }
    }

    @OnClick(com.solnevex.park.function.R.id.back)
    @Override
    public void limitClick(View view) {
        // The base class handling runs first, and only the back id then closes the screen.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        }
    }
}
