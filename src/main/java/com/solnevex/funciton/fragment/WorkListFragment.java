/*
 * Shows the user's work orders for one tab type in a swipe-to-load list over a watermark, and
 * opens each order in a web workflow page. initBundle reads the type and initData builds the
 * adapter, the empty view and the listeners; onLoadData then starts with onRefresh. onRefresh and
 * onLoadMore move currentPage, and getItems requests that page with the type. Its reply clears
 * mItems for page 1 or appends otherwise, then sets the empty view and the footer's end marker
 * from totalPager. WorkAdapter binds each WorkItem's code, node, time, applicant and priority
 * icon.
 */
package com.solnevex.funciton.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.WorkItem;
import com.solnevex.funciton.bean.WorkList;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.view.JsWebViewActivity;
import com.solnevex.library.view.WebViewJsActivity;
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
 * One tab of the work list: the user's work orders of the type in the "position" argument (1 我发起的,
 * 2 待办, 3 已办), 10 a page from GetMyProcessInstance. A row opens the order's workflow page (to handle
 * it on the 待办 tab, to view it otherwise); a return with result 10000 reloads the tab.
 */
public class WorkListFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * The "position" argument. It is sent as the query's type and decides the mode of the workflow
     * page.
     */
    private int type;
    private List<WorkItem> mItems = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * currentPage is the page last requested. totalPager is the page count of the last reply and
     * starts at 1, so load-more stops until a reply says otherwise.
     */
    private int currentPage = 1, totalPager = 1;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        type = bundle.getInt("position");
    }

    @Override
    protected void initData() {
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(mContext));
        mSwipeTarget.setBackgroundResource(R.color.background);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        WorkAdapter adapter = new WorkAdapter(mContext, R.layout.item_frm_work_list, mItems);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tab 2 opens the page with type=0 and every other tab with type=1, and the access
                // token is added to the query. Example: instance 57 on tab 2 gives
                // "...workflow?instance_id=57&type=0&token=...".
                String url = "/v2/app.html/workorder/workflow?instance_id=" + mItems.get(position).getInstance_id()
                        + "&type=" + (type == 2 ? 0 : 1) + "&token=" + LoginUtils.getToken(mContext).getAccess_token();
                Intent intent = new Intent(mContext, WebViewJsActivity.class);
                intent.putExtra("title", "工单详情");
                intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(url));
                // Request code 10000 matches onActivityResult, which reloads only on
                // JsWebViewActivity.RESULT_REFRESH.
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty view stays hidden until a reply finds the list empty, so "暂无工单" does not
        // appear while the first page loads.
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无工单");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onLoadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The pull spinner is stopped before the request starts, so a refresh shows no spinner
        // while it loads.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getItems();
    }

    @Override
    public void onLoadMore() {
        // The load-more spinner stops at once, whether or not another page is fetched.
        mSwipeToLoadLayout.setLoadingMore(false);
        // Example: with totalPager 3, pulls at pages 1 and 2 fetch pages 2 and 3. A pull at page 3
        // only marks the end.
        if (currentPage < totalPager) {
            currentPage++;
            getItems();
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getItems() {
        Map<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        params.put("page_size", "10");
        params.put("type", type + "");
        NetHelper.reqGet(mContext, SolneVexConfig.getZLParkHttpUrl("/api/pms_repairs/GetMyProcessInstance"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                WorkList list = JSONObject.parseObject(result.getRepData(), WorkList.class);
                // totalPager is updated before the merge, so the end check below uses the count
                // from this reply.
                totalPager = list.getPageCount();
                if (currentPage == 1) {
                    mItems.clear();
                }
                if (list.getItems() != null) {
                    mItems.addAll(list.getItems());
                }
                // The empty view is visible exactly when no items remain after the merge.
                emptyView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                // Example: page 2 of 2 shows the end marker. Page 1 of 3 clears it, as does
                // onRefresh.
                mSwipeLoadMoreFooter.setLoadMoreEnd(currentPage >= totalPager);
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // A failed request shows the empty view and leaves mItems and the footer
                // unchanged.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10000 with RESULT_REFRESH reloads; any other result keeps the current list.
        if (requestCode == 10000 && resultCode == JsWebViewActivity.RESULT_REFRESH) {
            onRefresh();
        }
    }

    /**
     * Binds one WorkItem to item_frm_work_list.
     */
    private class WorkAdapter extends CommonAdapter<WorkItem> {

        private WorkAdapter(Context context, int layoutId, List<WorkItem> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, WorkItem item, int position) {
            // work_id is hidden on every row.
            holder.setVisible(R.id.work_id, false);
            holder.setText(R.id.work_name, "工单编号：" + item.getInstance_code());
            holder.setText(R.id.node_name, item.getNode_name());
            holder.setText(R.id.time, "制单时间：" + DateUtil.formatString(item.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            holder.setText(R.id.create_user_name, "申请人：" + item.getCreated_user_name());
            // The priority picks one of three icons and is clamped to 0..2, so -1 shows priority0
            // and 5 shows priority2.
            int[] icons = {R.mipmap.work_priority0, R.mipmap.work_priority1, R.mipmap.work_priority2};
            holder.setImageResource(R.id.work_state, icons[Math.max(0, Math.min(2, item.getPriority()))]);
        }
    }
}
