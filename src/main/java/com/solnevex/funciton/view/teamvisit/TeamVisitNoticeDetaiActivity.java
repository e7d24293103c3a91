/*
 * Shows one team-visit notification that the list screen passes in the intent. initData reads the
 * VisitorMemberList once and writes its time, remark and member names into the bound views, and
 * back finishes the screen.
 */
package com.solnevex.funciton.view.teamvisit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.visitor.VisitorMember;
import com.solnevex.funciton.bean.visitor.VisitorMemberList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;

/**
 * 通知详情: one notification of a team visit (VisitorMemberList extra, members already parsed by
 * the list): when it was sent, its note and the staff it went to, one per line.
 */
public class TeamVisitNoticeDetaiActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_other)
    TextView mTvRemark;
    @BindView(R.id.tv_visiting_team)
    TextView mTvMembers;
    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.team_visit_notice_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("通知详情");
        mViewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // The sender must put the list under the class's simple name as the key.
        VisitorMemberList item = (VisitorMemberList) getIntent().getSerializableExtra(VisitorMemberList.class.getSimpleName());
        // Reparses the server time from PATTERN_YMD_HMS into the display PATTERN.
        mTvTime.setText(DateUtil.formatString(item.getNotification_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
        mTvRemark.setText(item.getNotification_remark());
        StringBuilder names = new StringBuilder();
        // A null member list leaves the builder empty, so the member view shows no text.
        if (item.getVisitorMember() != null) {
            for (VisitorMember member : item.getVisitorMember()) {
                names.append(member.getUser_name()).append("\n");
            }
        }
        // trim drops the newline after the last name: members A and B build "A\nB\n" and show
        // "A\nB".
        mTvMembers.setText(names.toString().trim());
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
