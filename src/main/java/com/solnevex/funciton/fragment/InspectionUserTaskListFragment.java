/*
 * Shows the logged-in user's inspection tasks in a pull-to-refresh list with load-more paging.
 * Requests go to the gateway task endpoint with the park, the user, the tab's status, and the plan
 * name and date range filters stored in shared preferences. Page 1 replaces the list and later
 * pages are appended to it. Rows show the plan with a colored status label, the date and the
 * progress; a tap passes plan and task id to the previous-period screen. The swipe layout field
 * doubles as the marker of a live view: onDestroyView nulls it, and it is checked before any late
 * result touches the list.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.assets.ParkInspectionTaskResp;
import com.solnevex.funciton.callback.OnItemClickCallBack;
import com.solnevex.funciton.view.assets.InspectionPreviousPeriodActivity;
import com.solnevex.funciton.view.assets.InspectionUserScanActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of 我的巡检: the logged-in user's inspection tasks, all (position 0) or of the status
 * 1 未开始, 2 巡检中, 3 已完成 (position = status), narrowed by the filter of
 * InspectionUserScanActivity. A task opens its assets.
 */
public class InspectionUserTaskListFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Labels are indexed by task status; index 0 is blank and serves statuses outside 1 to 3.
     */
    private static final String[] STATUS = {"", "未开始", "巡检中", "已完成"};
    /**
     * Colors run parallel to STATUS: gray for unknown and 未开始, blue for 巡检中, green for 已完成.
     */
    private static final int[] STATUS_COLOR = {Color.GRAY, Color.GRAY, Color.parseColor("#4C89FF"), Color.parseColor("#2ECC71")};

    private int position;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FooterView mSwipeLoadMoreFooter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter holds this same list, so it is cleared and filled in place rather than replaced.
     */
    private final List<ParkInspectionTaskResp> mTasks = new ArrayList<>();
    /**
     * currentPage is the page last requested and totalPager the page count from the latest
     * response; both start at 1, so load-more only ends the footer before the first answer.
     */
    private int currentPage = 1;
    private int totalPager = 1;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Without arguments the tab shows all statuses.
        position = bundle == null ? 0 : bundle.getInt("position");
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // A watermark bitmap is drawn behind the list.
        parentView.findViewById(R.id.view_water_mark).setBackground(WaterMarkUtil.drawTransparentBitmap(getActivity()));
        mSwipeToLoadLayout = parentView.findViewById(R.id.swipeToLoadLayout);
        mSwipeLoadMoreFooter = parentView.findViewById(R.id.swipe_load_more_footer);
        RecyclerView recyclerView = parentView.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonAdapter<ParkInspectionTaskResp> adapter = new CommonAdapter<ParkInspectionTaskResp>(getActivity(), R.layout.item_assets_doc, mTasks) {
            @Override
            protected void convert(ViewHolder holder, ParkInspectionTaskResp item, int i) {
                LinItemView itemView = holder.getView(R.id.item_view);
                // A recycled holder still has the rows of its previous task, so they are removed
                // before the new ones are added.
                itemView.removeAllViews();
                // Example: status 2 shows 巡检中 in blue, while status 5 or 0 falls to index 0, a
                // blank gray label.
                int status = item.getStatus() >= 1 && item.getStatus() <= 3 ? item.getStatus() : 0;
                itemView.addItemView("巡检计划", item.getPlanName(), STATUS[status], STATUS_COLOR[status], true, false, false, false, null);
                itemView.addItemView("巡检日期", DateUtil.format(item.getTaskDate(), DateUtil.PATTERN_Y));
                itemView.addItemView("巡检进度", "已巡检" + item.getInspectedCount() + "/" + item.getAssetsCount() + "，故障" + item.getFaultCount());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                Intent intent = new Intent(getActivity(), InspectionPreviousPeriodActivity.class);
                intent.putExtra("planId", mTasks.get(i).getPlanId());
                intent.putExtra("taskId", mTasks.get(i).getTaskId());
                startActivity(intent);
            }
        });
        // The wrapper shows the 暂无巡检任务 view while mTasks is empty, so data changes are announced
        // through the wrapper.
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = View.inflate(getActivity(), R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无巡检任务");
        mEmptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onLoadData() {
        // The first load always starts at page 1.
        currentPage = 1;
        getTasks();
    }

    /** Reloads from page 1; the activity calls it on every tab, also on tabs whose view is not made yet. */
    @Override
    public void onRefresh() {
        // Tabs whose view has not been created ignore the call.
        if (mSwipeToLoadLayout == null || getView() == null) {
            return;
        }
        currentPage = 1;
        // Resetting the footer lets load-more run again after an earlier end.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getTasks();
    }

    @Override
    public void onLoadMore() {
        // Example: with currentPage 2 and totalPager 3, page 3 is requested; at 3 of 3 the footer
        // is marked ended and the spinner stops.
        if (currentPage < totalPager) {
            currentPage++;
            getTasks();
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void getTasks() {
        Map<String, Object> params = new HashMap<>();
        params.put("eq_parkId", LoginUtils.getParkID(mContext));
        User user = SharedPreferencesHelper.getUserFromSP(mContext);
        params.put("eq_userId", user == null ? "" : user.getUser_id());
        // Tab 0 sends no status, so tasks of all statuses come back.
        if (position > 0) {
            params.put("eq_status", position);
        }
        // Filters saved by the scan activity apply to every tab; unset ones are sent empty.
        params.put("like_planName", SharedPreferencesHelper.get(mContext, InspectionUserScanActivity.FILTER_PLAN_NAME, ""));
        params.put("ge_taskDate", SharedPreferencesHelper.get(mContext, InspectionUserScanActivity.FILTER_START, ""));
        params.put("le_taskDate", SharedPreferencesHelper.get(mContext, InspectionUserScanActivity.FILTER_END, ""));
        params.put("pageNo", currentPage);
        // Ten tasks per page; pageNo is sent as a number and pageSize as text.
        params.put("pageSize", "10");
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkInspectionTask/getParkInspectionTaskAll");
        NetHelper2.reqPostJson(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A response that arrives after the view was destroyed is dropped.
                if (mSwipeToLoadLayout == null) {
                    return;
                }
                Result<ParkInspectionTaskResp> page = ZLJson.page(result.getRepData(), ParkInspectionTaskResp.class);
                // The page count is refreshed on every response, so load-more follows the latest
                // total.
                totalPager = page.getTotalPage();
                // Page 1 clears first, so a refresh does not keep stale tasks.
                if (currentPage == 1) {
                    mTasks.clear();
                }
                // A page without rows adds nothing but still updates the count and stops the
                // spinners.
                if (page.getRows() != null) {
                    mTasks.addAll(page.getRows());
                }
                mEmptyWrapper.notifyDataSetChanged();
                stopLoading();
            }

            @Override
            public void onError(NetBean error) {
                // Failure and connection callbacks also stop both spinners, so the layout does not
                // stay busy.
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

    /**
     * Stops both the refresh spinner and the load-more spinner, and does nothing once the view is
     * gone.
     */
    private void stopLoading() {
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the layout marks the view as gone for onRefresh, the response handler and
        // stopLoading.
        mSwipeToLoadLayout = null;
    }
}
