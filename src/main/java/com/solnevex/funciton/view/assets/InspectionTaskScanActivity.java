/*
 * Shows a paged list of inspection task dates for one plan and park, supports pull to refresh and
 * load more, and returns the tapped task to the caller. initData reads planId and taskId from the
 * launching intent, builds the list in initRecyclerView and requests page 1. getAll posts the
 * query, and onSuccessData or onDataError then update mTaskResps, the page counters and the swipe
 * indicators. currentPage and totalPager are shared by the refresh, load-more and response paths.
 * Tapping a row ends the activity with result code 10000 and that task's id and formatted date.
 */
package com.solnevex.funciton.view.assets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jd.operation.park.R;
import com.solnevex.funciton.bean.assets.ParkInspectionTaskResp;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 函数描述：巡检日期选择界面
 * 功能说明：巡检日期选择
 */
public class InspectionTaskScanActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(com.solnevex.library.R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    /**
     * Wraps mModelAdapter so the list can show emptyView when there are no rows; onSuccessData
     * notifies through this wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;

    /**
     * Backing list shared with ModelAdapter by reference: onSuccessData clears it and appends to
     * it in place, and item clicks index into it.
     */
    private List<ParkInspectionTaskResp> mTaskResps = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.inspection_task_scan);
    }

    private View emptyView;

    private int currentPage = 1;//当前页

    private int totalPager = 1;//总页数

    private boolean load = true;    //第一次加载时显示加载弹窗

    /**
     * planId filters the request and taskId only marks which row is highlighted; initData
     * overwrites both with intent extras, which are null when an extra is absent.
     */
    private String planId = "", taskId = "";

    @Override
    protected void initData() {
        super.initData();
        planId = getIntent().getStringExtra("planId");
        taskId = getIntent().getStringExtra("taskId");

        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(InspectionTaskScanActivity.this));

        mTitle.setText("巡检日期选择");
        mMore.setText("");
        mIvMore.setImageResource(com.solnevex.park.function.R.mipmap.icon_screen);
        mIvMore.setVisibility(View.GONE);

        // initRecyclerView must run before getAll because the response callbacks use emptyView and
        // mEmptyWrapper, which are created there.
        initRecyclerView();
        //加载数据
        currentPage = 1;
        // load is true only for this first request; refresh and load more pass false themselves.
        getAll(load);
        load = false;
    }

    @OnClick(com.solnevex.park.function.R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back id is handled here; any other id gets nothing beyond the base class call.
        if (view.getId() == com.solnevex.park.function.R.id.back) {
            finish();
        }
    }

    private void initRecyclerView() {
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);

        mModelAdapter = new ModelAdapter(this, com.solnevex.park.function.R.layout.assets_item, mTaskResps);
        // The wrapper, not mModelAdapter, is set on the RecyclerView so the empty view can take
        // the place of the rows.
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        emptyView = View.inflate(this, com.solnevex.park.function.R.layout.no_content_view, null);
        // MATCH_PARENT in both directions lets the empty message fill the whole list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView textView = emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
        textView.setText("没有搜索到相关记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Depends on mModelAdapter from initRecyclerView, so initData must have run before this or
        // the call throws NullPointerException.
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reuses the launching intent and adds the chosen task's id and its date formatted
                // with DateUtil.PATTERN_Y, so any extras the caller sent go back with them.
                Intent intent = getIntent()
                        .putExtra("taskId", mTaskResps.get(position).getTaskId())
                        .putExtra("taskDate", DateUtil.format(mTaskResps.get(position).getTaskDate(), DateUtil.PATTERN_Y));
                // The caller receives result code 10000 and reads the extras from this intent.
                setResult(10000, intent);
                mActivity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessData clear the list before adding fresh rows, and
        // clearing the end flag lets load more work again.
        currentPage = 1;
        // The indicator is stopped at once instead of waiting for the response.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        // Worked example: with totalPager 3 and currentPage 3, the increment gives 4, which fails
        // the check, so the page goes back to 3 and the footer shows the end with no request. From
        // page 2 the same steps would fetch page 3.
        currentPage++;
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage <= totalPager) {
            getAll(false);
        } else {
            currentPage = totalPager;
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * 获取巡检任务
     */
    public void getAll(boolean show) {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkInspectionTask/getParkInspectionTaskAll");
        // The request filters by planId and the logged-in park and asks for page currentPage with
        // 20 rows per page.
        Map<String, Object> params = new HashMap<>();
        params.put("eq_planId", planId);
        params.put("eq_parkId", LoginUtils.getParkID(InspectionTaskScanActivity.this));
        params.put("pageNo", currentPage);
        params.put("pageSize", "20");
        // show is passed through to NetHelper2; the result arrives through this callback, not as a
        // return value.
        NetHelper2.reqPostJson(InspectionTaskScanActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // ZLJson.page parses the response data into a Result of tasks; any exception
                    // from parsing or from onSuccessData is only printed, so the list and counters
                    // stay as they were.
                    onSuccessData(ZLJson.page(result.getRepData(), ParkInspectionTaskResp.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both failure callbacks show the empty view and then call onDataError to step
                // back the page and stop the indicators.
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, show);
    }

    private void onSuccessData(Result<ParkInspectionTaskResp> result) {
        // When mSwipeToLoadLayout is null the response is dropped and nothing is updated.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        if (result == null) {
            return;
        }
        // totalPager is taken from every response, so the bound in onLoadMore follows the latest
        // count the server reported.
        totalPager = result.getTotalPage();
        // Page 1 replaces the list and later pages append to it.
        if (currentPage == 1) {
            mTaskResps.clear();
        }
        // An empty page ends loading more and makes the empty view visible; the wrapper shows it
        // only while the list itself is empty.
        if (result.getRows() == null || result.getRows().size() <= 0) {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mTaskResps.addAll(result.getRows());
        }
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        // Worked example: a single-page result has totalPager 1, so the first response already
        // marks the end. With totalPager 0 this check fails, but the empty-rows branch above has
        // already set the end.
        if (currentPage == totalPager) {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
        // Notifying the wrapper lets it switch between the rows and the empty view.
        mEmptyWrapper.notifyDataSetChanged();
    }

    public void onDataError() {
        // A page that failed to load more is asked again by the next load more.
        if (currentPage > 1) {
            currentPage--;
        }
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Binds each task row: the date goes in tv_name, colored by whether the row is the task passed
     * in, and a state label goes in tv_state.
     */
    private class ModelAdapter extends CommonAdapter<ParkInspectionTaskResp> {

        private ModelAdapter(Context context, int layoutId, List<ParkInspectionTaskResp> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, ParkInspectionTaskResp mItem, int position) {
            holder.setText(com.solnevex.park.function.R.id.tv_name, DateUtil.format(mItem.getTaskDate(), DateUtil.PATTERN_Y));

            // With no taskId extra, equals(null) is false and every row is drawn black.
            if (mItem.getTaskId().equals(taskId)) {
                holder.setTextColor(com.solnevex.park.function.R.id.tv_name,
                        ContextCompat.getColor(mContext, com.solnevex.park.function.R.color.blue));
            } else {
                holder.setTextColor(com.solnevex.park.function.R.id.tv_name,
                        ContextCompat.getColor(mContext, com.solnevex.park.function.R.color.black));
            }
            // State 1 shows 正常, state 2 shows 待巡检 and state 3 shows 故障, each with its own text
            // color.
            switch (mItem.getStateAssetes()) {
                case 1:
                    holder.setText(com.solnevex.park.function.R.id.tv_state, "正常");
                    holder.setTextColor(com.solnevex.park.function.R.id.tv_state, Color.parseColor("#4C89FF"));
                    break;
                case 2:
                    holder.setText(com.solnevex.park.function.R.id.tv_state, "待巡检");
                    holder.setTextColor(com.solnevex.park.function.R.id.tv_state, Color.parseColor("#2ECC71"));
                    break;
                case 3:
                    holder.setText(com.solnevex.park.function.R.id.tv_state, "故障");
                    holder.setTextColor(com.solnevex.park.function.R.id.tv_state, Color.parseColor("#FFC460"));
                    break;
            }
        }
    }

}
