/*
 * Lists patrol records ten a page with pull-to-refresh and load-more, and subclasses change only
 * listPath and titleText. currentPage and totalPager are shared by onRefresh, onLoadMore and the
 * reply in getRecords: page 1 replaces mRecords and later pages append. Each reply updates
 * totalPager, the empty view and the footer's end marker before notifying the EmptyWrapper. Any
 * return from a record's detail reloads from page 1.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.PatrolTaskRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：巡更任务 — the patrol records in progress that the user patrols, 10 a page. A row opens the
 * record's detail: the NFC screen for an NFC task (patrol_type 2), else the beacon screen. The list
 * reloads when the detail closes.
 */
public class PatrolTaskActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;

    /**
     * Shared by reference with RecordAdapter; changed in place and then notified through
     * mEmptyWrapper.
     */
    private List<PatrolTaskRecord> mRecords = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * currentPage is the page last requested. totalPager starts at 1, so a load-more before any
     * reply only marks the end.
     */
    private int currentPage = 1, totalPager = 1;

    /** The list's path on the park API and its title. */
    protected String listPath() {
        return "/api/pms_patrol/GetPatrolRecords";
    }

    /**
     * Also feeds the empty text, e.g. 巡更任务 gives 暂无巡更任务.
     */
    protected String titleText() {
        return "巡更任务";
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.work_common_list);
    }

    @Override
    protected void initData() {
        mTitle.setText(titleText());
        mWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        RecordAdapter adapter = new RecordAdapter(this, R.layout.patrol_task_item, mRecords);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PatrolTaskRecord record = mRecords.get(position);
                // A record without a task opens the beacon screen.
                boolean nfc = record.getTask() != null && record.getTask().getPatrol_type() == 2;
                Intent intent = new Intent(PatrolTaskActivity.this, nfc ? PatrolTaskDetailNFCConfigActivity.class : PatrolTaskDetailConfigActivity.class);
                // Only the id is passed; the detail screen fetches the record itself.
                intent.putExtra("record_id", record.getRecord_id());
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无" + titleText());
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        getRecords();
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            // Any return from the detail reloads from page 1, with or without a result.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the reply clear the list before adding.
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        // Clears the end marker so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getRecords();
    }

    @Override
    public void onLoadMore() {
        // The footer spinner stops at once; the next page appears when its reply arrives.
        mSwipeToLoadLayout.setLoadingMore(false);
        // e.g. page 2 of 3 requests page 3; at page 3 of 3 only the end marker is set.
        if (currentPage < totalPager) {
            currentPage++;
            getRecords();
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        params.put("page_size", "10");
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl(listPath()), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                NetResult<PatrolTaskRecord> page = ZLJson.pageNet(result.getRepData(), PatrolTaskRecord.class);
                // Overwritten by each reply, so the page count can change while paging.
                totalPager = page.getPageCount();
                // Page 1 clears, so a refresh shows only fresh rows; later pages append after the
                // existing ones.
                if (currentPage == 1) {
                    mRecords.clear();
                }
                if (page.getItems() != null) {
                    mRecords.addAll(page.getItems());
                }
                emptyView.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
                // e.g. a reply for page 3 of 3 marks the end, and page 1 of 1 does the same.
                mSwipeLoadMoreFooter.setLoadMoreEnd(currentPage >= totalPager);
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // A failed request shows the empty view while leaving mRecords as they were.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The state label of a record (as the detail screen shows it). */
    static String stateText(int status) {
        switch (status) {
            case 1:
                return "进行中";
            case 2:
                return "按时完成";
            case 3:
                return "未完成";
            case 4:
                return "超时完成";
            case 9:
                return "任务终止";
            default:
                return "";
        }
    }

    private class RecordAdapter extends CommonAdapter<PatrolTaskRecord> {

        private RecordAdapter(Context context, int layoutId, List<PatrolTaskRecord> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, PatrolTaskRecord item, int position) {
            // A record without a task shows an empty name.
            holder.setText(R.id.tv_name, item.getTask() == null ? "" : item.getTask().getTask_name());
            holder.setText(R.id.tv_state, stateText(item.getStatus()));
            // Only an in-progress record (1) gets the orange color; every other state uses
            // res_text.
            holder.setTextColorRes(R.id.tv_state, item.getStatus() == 1 ? R.color.drak_orange1 : R.color.res_text);
            holder.setText(R.id.tv_time, item.getTime_ranges());
        }
    }
}
