/*
 * Lists the staff notifications already sent for one team visit application and lets the user open
 * a notice or add a new one. The TeamVisitorItem arrives in the launching intent. Each onResume
 * fetches the notice list for its visitor_team_apply_id, rebuilds mVisitorMembers in place and
 * refreshes MemberAdapter, which shares that same list. Tapping a row opens
 * TeamVisitNoticeDetaiActivity with that row's VisitorMemberList. The add control opens
 * TeamVisitNoticeActivity with the same TeamVisitorItem, and the list reloads when the user comes
 * back.
 */
package com.solnevex.funciton.view.teamvisit;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.bean.visitor.VisitorMember;
import com.solnevex.funciton.bean.visitor.VisitorMemberList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br>功能简述:团队访客通知工作人员列表页
 */

public class TeamVisitNoticeListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.more)
    TextView mMore;

    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    private MemberAdapter mAdapter;
    private TeamVisitorItem mTeamVisitorItem;
    /**
     * Backing list handed to MemberAdapter by reference; getData must clear and refill this same
     * object, because assigning a new list would leave the adapter showing the old one.
     */
    private List<VisitorMemberList> mVisitorMembers = new ArrayList<>();
    private boolean mShow;

    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;

    @Override
    public void setRootView() {
        setContentView(R.layout.function_team_visit_notice_list);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("通知工作人员");
        // Read using the class's simple name as the key; getData dereferences it, so the launching
        // intent must carry this extra.
        mTeamVisitorItem = (TeamVisitorItem) getIntent().getSerializableExtra(TeamVisitorItem.class.getSimpleName());
        mViewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        initRv();
    }

    @OnClick({R.id.back, R.id.ll_add_visit_notice})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_visit_notice:
                Intent mTeamVisitNoticeIntent = new Intent(this, TeamVisitNoticeActivity.class);
                mTeamVisitNoticeIntent.putExtra(TeamVisitorItem.class.getSimpleName(), mTeamVisitorItem);
                startActivity(mTeamVisitNoticeIntent);
                break;
        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMember.setLayoutManager(manager);
        mAdapter = new MemberAdapter(this, R.layout.function_team_visit_notice_item, mVisitorMembers);
        mRvMember.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent mTeamVisitNoticeIntent = new Intent(TeamVisitNoticeListActivity.this, TeamVisitNoticeDetaiActivity.class);
                // position indexes mVisitorMembers directly, which holds because that list is the
                // adapter's own data.
                mTeamVisitNoticeIntent.putExtra(VisitorMemberList.class.getSimpleName(), mVisitorMembers.get(position));
                startActivity(mTeamVisitNoticeIntent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData makes a notice added in TeamVisitNoticeActivity
        // appear once this screen is back in front.
        getData();
    }

    // 不需要分页
    public void getData() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamNotificationToList");
        Map<String, String> reqParams = new HashMap<>();
        // Appending an empty string turns the id into text whatever its type, since the parameter
        // map only takes strings.
        reqParams.put("visitor_team_apply_id", TeamVisitNoticeListActivity.this.mTeamVisitorItem.getVisitor_team_apply_id()+"");
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TeamVisitNoticeListActivity.this.mVisitorMembers.clear();
                // repData is a JSON array of notices, and each notice carries its recipients as a
                // nested JSON string in visitor_users_json. The loop parses that string separately
                // and stores the result on the bean.
                List<VisitorMemberList> items = JSONObject.parseArray(result.getRepData(), VisitorMemberList.class);
                for (VisitorMemberList mBean : items) {
                    mBean.setVisitorMember(JSONObject.parseArray(mBean.getVisitor_users_json(), VisitorMember.class));
                    TeamVisitNoticeListActivity.this.mVisitorMembers.add(mBean);
                }
                // The clear, refill and notify steps all run on the same list the adapter reads,
                // so one full refresh is enough.
                TeamVisitNoticeListActivity.this.mAdapter.notifyDataSetChanged();
            }
        }, mShow);
        mShow = false;
    }

    private class MemberAdapter extends CommonAdapter<VisitorMemberList> {

        private MemberAdapter(Context context, int layoutId, List<VisitorMemberList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, VisitorMemberList mItem, int position) {
            // Reformats notification_time from the PATTERN_YMD_HMS layout to the PATTERN_Y layout
            // for the row header.
            String time = DateUtil.formatString(mItem.getNotification_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y);
            int count = 0;
            StringBuffer mStringBuffer = new StringBuffer();
            // This local shadows the activity's mVisitorMembers; it is the row's own parsed
            // recipient list.
            List<VisitorMember> mVisitorMembers = mItem.getVisitorMember();
            for (VisitorMember mBean : mVisitorMembers) {
                ++count;
                mStringBuffer.append(mBean.getUser_name()).append(",");
            }

            String names = mStringBuffer.toString();
            // Drops the trailing comma: members A and B build A,B, which becomes A,B, and a single
            // member A gives A, which becomes A. With no members the text stays empty.
            if (StringUtils.isNotEmpty(names) && names.length() > 1) {
                names = names.substring(0, names.length() - 1);
            }

            // Example: two recipients give the header text time followed by (2), and an empty
            // recipient list gives (0).
            holder.setText(R.id.time, time + " (" + count + ")");
            holder.setText(R.id.name, "" + names);
        }

    }
}
