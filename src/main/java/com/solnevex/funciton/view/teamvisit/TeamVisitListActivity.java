package com.solnevex.funciton.view.teamvisit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队来访: the team-visit applications, newest first, 10 a page. A row opens the visit detail, which
 * is refetched on return, and this list reloads on every return too.
 */
@Route(path = RoutePath.ROUTE_TEAM_VISIT_HOME)
public class TeamVisitListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final String[] STATES = {"待处理", "已确认", "已拒绝", "待上传资料"};

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mFooter;
    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;

    private final List<TeamVisitorItem> mList = new ArrayList<>();
    private CommonAdapter<TeamVisitorItem> mAdapter;
    private int currentPage = 1, totalPage = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.team_visit_list);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("团队来访");
        Drawable drawable = WaterMarkUtil.drawTransparentBitmap(this);
        mViewWaterMark.setBackground(drawable);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<TeamVisitorItem>(this, R.layout.team_visit_list_item, mList) {
            @Override
            protected void convert(ViewHolder holder, TeamVisitorItem item, int position) {
                holder.setText(R.id.tv_company_name, item.getVisitor_company());
                holder.setText(R.id.tv_time, "到访时间：" + DateUtil.formatString(item.getVisitor_start_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
                holder.setText(R.id.tv_name_count, "来访人数：" + item.getMeeting_num() + "人");
                int state = item.getAudit_status();
                holder.setText(R.id.tv_state, state >= 0 && state < STATES.length ? STATES[state] : "");
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ARouter.getInstance().build(RoutePath.ROUTE_TEAM_VISIT_DETAIL)
                        .withSerializable(TeamVisitorItem.class.getSimpleName(), mList.get(position))
                        .navigation(TeamVisitListActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        mFooter.setLoadMoreEnd(false);
        getData();
    }

    @Override
    public void onLoadMore() {
        if (currentPage < totalPage) {
            currentPage++;
            getData();
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
            mFooter.setLoadMoreEnd(true);
        }
    }

    private void getData() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/visitor/GetVisitorTeamApplyPageList");
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + currentPage);
        params.put("page_size", "10");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                NetResult<TeamVisitorItem> page = ZLJson.pageNet(result.getRepData(), TeamVisitorItem.class);
                totalPage = page.getPageCount();
                if (currentPage == 1) {
                    mList.clear();
                }
                if (page.getItems() != null) {
                    mList.addAll(page.getItems());
                }
                mAdapter.notifyDataSetChanged();
                stopLoading();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                stopLoading();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                stopLoading();
            }
        }, false);
    }

    private void stopLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage >= totalPage) {
            mFooter.setLoadMoreEnd(true);
        }
    }
}
