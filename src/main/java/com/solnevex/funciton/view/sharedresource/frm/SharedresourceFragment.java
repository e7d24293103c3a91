/*
 * Shows pages of shared resource booking orders in a pull-to-refresh, load-more list and opens an
 * order's detail screen on tap. The host passes a "status" argument; getDataAll sends it as a
 * filter only when it is positive and asks for 10 orders per page. Replies go to onSuccessList,
 * which replaces the rows on page 1 and appends them on later pages, or to onDataError, which
 * stops the indicators and steps currentPage back. currentPage and totalPager are shared by
 * refresh, load more and both reply handlers; a refresh and an OK return from the detail screen
 * both restart at page 1.
 */
package com.solnevex.funciton.view.sharedresource.frm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.sharedresource.SharedResourceBean;
import com.solnevex.funciton.view.sharedresource.SharedResourceDetailActivity;
import com.solnevex.library.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共享资源管理
 */

public class SharedresourceFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Read only by initEmptyView to choose the empty view's first visibility.
     */
    private boolean firstVisible = true;
    private int status;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;//下拉刷新头部
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;//上拉加载更多脚步
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    @BindView(com.jd.operation.park.R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;//可以上拉下拉的父布局
    /**
     * Starts at 1, so a load more before any reply finds no further page; each reply overwrites it
     * with the page count it carries.
     */
    private int totalPager = 1;//总页数
    private int currentPage = 1;//当前页数
    private EmptyWrapper mEmptyWrapper;
    SharedResourceAdapter mAdapter;
    private List<SharedResourceBean> list = new ArrayList<>();
    private View emptyView;
    /**
     * True until the first onLoadData, which passes it as the show flag of the request; every
     * later load passes false.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.park.function.R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initData() {
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(getActivity()));
        // bindAdapter has to run before initEmptyView, because the empty wrapper wraps mAdapter,
        // which bindAdapter creates.
        bindAdapter();
        initEmptyView();//空数据填充
    }

    @Override
    protected void initBundle(Bundle bundle) {
        status = bundle.getInt("status");
    }

    @Override
    protected void onLoadData() {
        // Each data load starts again from page 1, so its reply clears the rows shown before.
        currentPage = 1;
        getDataAll(load);
        load = false;
    }

    private void bindAdapter() {
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(getActivity()));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter holds the same list instance that onSuccessList clears and fills, so
        // notifying the wrapper is enough to redraw the rows.
        mAdapter = new SharedResourceAdapter(mContext, com.solnevex.park.function.R.layout.function_shared_resource_item, list);
        //初始化布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundResource(com.solnevex.park.function.R.color.background);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SharedResourceDetailActivity.class);
                // The position indexes list directly; request code 10000 is matched in
                // onActivityResult to refresh after the detail screen returns.
                intent.putExtra("orderId", list.get(position).getOrder_id());
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // The wrapper, not mAdapter, becomes the RecyclerView adapter; it shows emptyView in place
        // of rows while mAdapter has no items.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);

        emptyView = View.inflate(mContext, com.solnevex.park.function.R.layout.no_content_view, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView tvEmpty = emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.park.function.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);


        swipeTarget.setAdapter(mEmptyWrapper);

    }

    /**
     * 网络请求结果返回
     */
    public void onSuccessList(NetResult<SharedResourceBean> recordList) {
        if (recordList != null) {
            totalPager = recordList.getPageCount();// 获取总页数
            // Page 1 replaces the rows, as after a pull to refresh; later pages are appended below
            // the rows already shown.
            if (currentPage == 1) {
                list.clear();
            }
            if (recordList.getItems().size() > 0) {
                list.addAll(recordList.getItems());
            } else {
                // An empty page only reveals emptyView; rows from earlier pages stay in the list.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();

            // Both indicators are stopped, whichever action started the request.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            // A null parse result is handled like a failed request.
            onDataError();
        }
    }

    /**
     * 网络请求错误
     * The indicators stop; a page that failed to load more is asked again by the next load more.
     */
    public void onDataError() {
        if (currentPage > 1) {
            currentPage--;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, load more at pages 1 and 2 fetches the next page; at page 3
        // the footer is marked as at the end. If totalPager is below currentPage, such as 0 from a
        // reply, the end mark is cleared instead; in both cases no request is made, so the spinner
        // is stopped here.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the reply clear the list, and clearing the footer's end mark lets load more
        // run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private class SharedResourceAdapter extends CommonAdapter<SharedResourceBean> {

        private SharedResourceAdapter(Context context, int layoutId, List<SharedResourceBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SharedResourceBean item, int position) {
            holder.setText(com.solnevex.park.function.R.id.tv_order_num, item.getOrder_id());
            holder.setText(com.solnevex.park.function.R.id.tv_type, item.getType_name());
            holder.setText(com.solnevex.park.function.R.id.tv_name, item.getCreated_user_name());
            holder.setText(com.solnevex.park.function.R.id.tv_time, item.getCreated_time());
            TextView tvStatus = holder.getView(com.solnevex.park.function.R.id.tv_status);
            // Status 13 shows as pending review in orange, 15 as reviewed in dark orange, and any
            // other value as cancelled in gray.
            if (item.getStatus() == 13) {
                tvStatus.setText("待审核");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, com.solnevex.park.function.R.color.jd_orange));
                tvStatus.setBackgroundResource(com.solnevex.park.function.R.drawable.jd_orange_shape);
            } else if (item.getStatus() == 15) {
                tvStatus.setText("已审核");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, com.solnevex.park.function.R.color.drak_orange));
                tvStatus.setBackgroundResource(com.solnevex.park.function.R.drawable.jd_orange_bg_shape);
            } else {
                tvStatus.setText("已取消");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, com.solnevex.park.function.R.color.light_grey_1));
                tvStatus.setBackgroundResource(com.solnevex.park.function.R.drawable.gray_big_shape);
            }
        }
    }

    /**
     * 获取共享资源列表
     */
    private void getDataAll(boolean show) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/shared_resource_orders/GetOrders");
        Map<String, String> params = new HashMap<>();
        params.put("park_id", LoginUtils.getParkID(mContext));
        // currentPage is sent as the page number, as a string, with a fixed page size of 10.
        params.put("page", "" + currentPage);
        params.put("page_size", "10");
        // A status of 0 or below, such as the second tab's -1, leaves the filter out of the
        // request.
        if (status > 0)
            params.put("status", "" + status);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply data is parsed into a paged result of SharedResourceBean; a null
                // result still reaches onDataError through onSuccessList.
                onSuccessList(ZLJson.pageNet(result.getRepData(), SharedResourceBean.class));
            }

            @Override
            public void onNetConned(NetBean error) {
                // Both failure callbacks roll back the page and stop the indicators before the
                // base handling runs.
                onDataError();
                super.onNetConned(error);
            }

            @Override
            public void onError(NetBean error) {
                onDataError();
                super.onError(error);
            }
        }, show);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 10000 that comes back as RESULT_OK reloads the list from
        // page 1.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}
