/*
 * Loads the staff who can be notified from GetVisitorTeamNoticeUserList into mMembers. Each row
 * shows a checkbox drawn from mSelected, and tapping a row toggles that member. The "more" view
 * sends the ticked user_ids joined by commas, along with the visit's apply id and the remark, to
 * VisitorTeamNotificationAdd. A successful send closes the screen. Selection is keyed by user_id,
 * not by row position, so ticks survive the member list being reloaded.
 */
package com.solnevex.funciton.view.teamvisit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.bean.visitor.VisitorMember;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 新增通知: picks the staff to notify of a team visit (TeamVisitorItem extra) and sends the
 * notification; back on the notice list it shows up there.
 */
public class TeamVisitNoticeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;

    /**
     * Read from the intent under TeamVisitorItem's simple class name. The caller must supply it,
     * because send reads its apply id.
     */
    private TeamVisitorItem mTeamVisitorItem;
    /**
     * The adapter's backing list, changed only in place with clear and addAll so the adapter keeps
     * seeing the same instance.
     */
    private final List<VisitorMember> mMembers = new ArrayList<>();
    /** The user_ids ticked, in the order they were ticked. */
    private final Set<String> mSelected = new LinkedHashSet<>();
    private CommonAdapter<VisitorMember> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.team_visit_notice_add);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("通知工作人员");
        mMore.setText("发送");
        mTeamVisitorItem = (TeamVisitorItem) getIntent().getSerializableExtra(TeamVisitorItem.class.getSimpleName());
        mViewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        mRvMember.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<VisitorMember>(this, R.layout.team_visit_member_item, mMembers) {
            @Override
            protected void convert(ViewHolder holder, VisitorMember item, int position) {
                holder.setText(R.id.name, item.getUser_name());
                ((CheckBox) holder.getView(R.id.cb_member)).setChecked(mSelected.contains(item.getUser_id()));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String id = mMembers.get(position).getUser_id();
                // remove returns true when the id was present, so a second tap unticks it. An id
                // is added only when it was absent, so each id is stored once.
                if (!mSelected.remove(id)) {
                    mSelected.add(id);
                }
                // Redraws only the tapped row, which makes convert reread mSelected for it.
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvMember.setAdapter(mAdapter);
        getMembers();
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            send();
        }
    }

    private void getMembers() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/GetVisitorTeamNoticeUserList");
        NetHelper.reqGet(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Replaces the members list but leaves mSelected as it is. Ids that are no longer
                // listed stay selected and are still sent.
                mMembers.clear();
                List<VisitorMember> list = JSONObject.parseArray(result.getRepData(), VisitorMember.class);
                if (list != null) {
                    mMembers.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    private void send() {
        // With nothing ticked, the user gets a toast and no request is sent.
        if (mSelected.isEmpty()) {
            ToastUtils.toast("请选择通知人员");
            return;
        }
        StringBuilder ids = new StringBuilder();
        // The set keeps tick order and separators go only between ids. Ticking "a" then "b" gives
        // "a,b", with no leading or trailing comma.
        for (String id : mSelected) {
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/VisitorTeamNotificationAdd");
        Map<String, String> params = new HashMap<>();
        params.put("visitor_team_apply_id", mTeamVisitorItem.getVisitor_team_apply_id());
        params.put("user_ids", ids.toString());
        // The remark is sent as typed, untrimmed, and may be empty, since only a selection is
        // required.
        params.put("notification_remark", mEtRemark.getText().toString());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已通知");
                // The screen closes only after the server reports success, so a failed send leaves
                // the selection and remark in place for another try.
                finish();
            }
        }, true);
    }
}
