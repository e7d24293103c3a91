/*
 * Shows a paged list of policy applications, filtered by the integer status passed in the fragment
 * arguments, inside a pull-to-refresh and load-more layout. initRecyclerView puts ModelAdapter
 * over mList and wraps it in an EmptyWrapper so an empty view can replace the rows. onLoadData,
 * onRefresh and onLoadMore each set currentPage and then call getAll. The getAll callback replaces
 * mList on page 1 or appends to it otherwise, stores the page count in totalPager and updates the
 * footer and the empty view, while failures go through onDataError to roll the page back. Tapping
 * a row opens PolicyDetailActivity for a result, and a matching result reloads from page 1.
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
import com.solnevex.funciton.bean.policy.PolicyItem;
import com.solnevex.funciton.bean.policy.PolicyList;
import com.solnevex.funciton.view.policy.PolicyDetailActivity;
import com.solnevex.library.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyListFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Argument key read in onCreate; its value becomes the status filter sent with every request.
     */
    private static final String ARG_POSITION = "position";
    @BindView(com.jd.operation.park.R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Backing list shared with ModelAdapter; getAll clears it for page 1 and appends later pages,
     * then notifies the wrapper.
     */
    private List<PolicyItem> mList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;
    /**
     * currentPage is the 1-based page last requested; totalPager is the page count from the last
     * successful response and stays 1 until one arrives, so an early load more goes to 2, fails
     * the check and falls back to 1.
     */
    private int currentPage = 1, totalPager = 1;
    private View emptyView;
    /**
     * Sent unchanged as the status request parameter.
     */
    private int status;//状态
    /**
     * True only until the first onLoadData, so only that first load asks NetHelper to show its
     * loading indicator.
     */
    private boolean load = true;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    public PolicyListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must supply arguments, since null arguments throw here; a missing key gives
        // status 0.
        status = getArguments().getInt(ARG_POSITION);
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.park.function.R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Resetting to page 1 makes getAll replace mList instead of appending to it.
        currentPage = 1;
        getAll(load);
        load = false;
    }

    private void initRecyclerView() {

        //水印背景
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(getActivity()));

        mSwipeTarget.setBackgroundResource(com.solnevex.park.function.R.color.background);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(mLinearLayoutManager);
        mModelAdapter = new ModelAdapter(mContext, com.solnevex.park.function.R.layout.item_frm_policy_list, mList);
        // Notifications go to the wrapper rather than mModelAdapter, so it can swap emptyView in
        // when mList is empty.
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        emptyView = View.inflate(mContext, com.solnevex.park.function.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Hidden at first; getAll shows it when a page comes back with no items or a request
        // fails.
        emptyView.setVisibility(View.GONE);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.park.function.R.string.no_data1));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);


        // Needs mModelAdapter, which initRecyclerView creates, to exist when this runs.
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                // The tapped PolicyItem is sent whole under its class simple name, so it must be
                // Serializable or Parcelable; request code 10000 is matched in onActivityResult.
                intent.putExtra(PolicyItem.class.getSimpleName(), mList.get(position));
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once and clears the end marker so that load more works again, then
        // fetches page 1 with no loading indicator.
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        // Advances before the check: with totalPager 3 and currentPage 3 it becomes 4, fails, is
        // set back to 3, and the footer shows the end.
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
     * 获取列表接口
     */
    private void getAll(boolean isShowLoading) {
        // Every request sends page, a fixed page size of 10, status and the user's park id read
        // from SharedPreferences.
        String baseUrl = SolneVexConfig.getZLParkHttpUrl("/api/ccwdata/GetPagePolicyApplyList");

        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("page", currentPage + "");
        reqParams.put("page_size", "10");
        reqParams.put("status", "" + (status));
        reqParams.put("park_id", SharedPreferencesHelper.getUserFromSP(getActivity()).getOwner_park().getPark_id());

        NetHelper.reqGet(mContext, baseUrl, reqParams, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {

                try {
                    // getRepData is parsed as a PolicyList; any parse or later exception only
                    // prints a stack trace.
                    PolicyList mPolicyList = JSONObject.parseObject(result.getRepData(), PolicyList.class);
                    if (mPolicyList != null) {
                        // 获取总页数
                        totalPager = mPolicyList.getPageCount();
                        // Only page 1 replaces the list, so currentPage must be set before getAll
                        // is called.
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        //初始化列表
                        if (mPolicyList.getItems() != null && mPolicyList.getItems().size() > 0) {
                            mList.addAll(mPolicyList.getItems());
                            emptyView.setVisibility(View.GONE);
                        } else {
                            // An empty page marks the end of the list and shows emptyView.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        //根据返回数据判断是否为最后一页
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both failure callbacks show emptyView and then undo the page step through
                // onDataError.
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, isShowLoading);
    }

    /**
     * Stops only the indicators that are currently running. A page that failed to load more is
     * asked again by the next load more.
     */
    public void onDataError() {
        // currentPage never drops below 1; a failed page 4 leaves it at 3, so the next load more
        // asks for page 4 again.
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

    private class ModelAdapter extends CommonAdapter<PolicyItem> {


        private ModelAdapter(Context context, int layoutId, List<PolicyItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, PolicyItem mItem, int position) {
            // Binds four PolicyItem fields to the row's text views as they arrive, with no
            // formatting.
            holder.setText(com.solnevex.park.function.R.id.tv_title, mItem.getPEName());
            holder.setText(com.solnevex.park.function.R.id.tv_name, mItem.getLinkman());
            holder.setText(com.solnevex.park.function.R.id.tv_tel, mItem.getTelephone());
            holder.setText(com.solnevex.park.function.R.id.tv_create_time, mItem.getCreated_time());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return from the detail reloads from page 1 only when it changed the item (10000).
        if (requestCode == 10000) {
            //返回后刷新列表
            if (resultCode == 10000) {
                // Takes the same path as a pull to refresh: page 1, end marker cleared, no loading
                // indicator.
                onRefresh();
            }
        }
    }
}
