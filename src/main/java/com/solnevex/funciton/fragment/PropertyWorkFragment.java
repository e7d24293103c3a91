/*
 * Shows a paged list of work orders from the repairs endpoint, filtered by the status in the
 * fragment arguments, inside a pull-to-refresh and load-more layout. onLoadData, onRefresh and
 * onLoadMore set currentPage and call getAll. Its callback replaces mWorkItems on page 1 or
 * appends to it, stores totalPager and updates the footer and empty view, while onDataError rolls
 * back a failed page. With status 0 the response total is also pushed into the title of the host
 * PropertyWorkActivity. Tapping a row opens a web page for that work order, and a refresh result
 * from it reloads page 1.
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
import com.solnevex.funciton.view.worklist.PropertyWorkActivity;
import com.solnevex.library.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.view.AndroidJsActivity;
import com.solnevex.library.view.JsWebViewActivity;
import com.solnevex.library.view.WebViewJsActivity;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyWorkFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Key for the status argument read in onCreate.
     */
    private static final String ARG_POSITION = "position";
    @BindView(com.jd.operation.park.R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private List<WorkItem> mWorkItems = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private WorkAdapter mWorkAdapter;
    /**
     * currentPage is the 1-based page last requested; totalPager is the last reported page count,
     * 1 until a response arrives.
     */
    private int currentPage = 1, totalPager = 1;
    private View emptyView;
    /**
     * Sent as the status filter; status 1 also selects type 1 in detail URLs, and status 0 makes
     * getAll update the host title.
     */
    private int status;//状态
    /**
     * Only the first onLoadData passes true, so only that load shows the loading indicator.
     */
    private boolean load = true;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    public PropertyWorkFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives 0, the status that updates the host title; null arguments throw
        // here.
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
        // Page 1 makes getAll clear mWorkItems before adding the new items.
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
        // The adapter shares mWorkItems, so changing that list and notifying the wrapper updates
        // the screen.
        mWorkAdapter = new WorkAdapter(mContext, com.solnevex.park.function.R.layout.item_frm_work_list, mWorkItems);
        // The wrapper receives the change notifications and shows emptyView in place of rows when
        // mWorkItems is empty.
        mEmptyWrapper = new EmptyWrapper<>(mWorkAdapter);
        emptyView = View.inflate(mContext, com.solnevex.park.function.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.GONE);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
        // Fixed message shown whenever the list is empty.
        tvEmpty.setText("暂无物业报修工单");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);


        // mWorkAdapter must already exist, created in initRecyclerView, when this runs.
        mWorkAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The token is read on every tap, so each URL carries the current access token.
                LoginToken mToken = LoginUtils.getToken(getActivity());
                String mUrl = "";
                int type = 0;
                // type is 1 only when this fragment's status is 1; any other status sends 0.
                if (status == 1) {
                    type = 1;
                } else {
                    type = 0;
                }
                // Items whose process name matches one of the two listed names open the workflow
                // page in WebViewJsActivity; any other item opens the flow audit page in
                // AndroidJsActivity. Both URLs carry the instance id, type and access token and
                // are made absolute by SolneVexConfig.
                if("日常运营服务".equals(mWorkItems.get(position).getProcess_name()) ||
                        "物业报修".equals(mWorkItems.get(position).getProcess_name())){

                    mUrl = "/v2/app.html/workorder/workflow?instance_id=" + mWorkItems.get(position).getInstance_id() + "&type=" + type + "&token=" + mToken.getAccess_token();
                    Intent mIntent = new Intent(getActivity(), WebViewJsActivity.class);
                    mIntent.putExtra("title", "工单详情");
                    mIntent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
                    // Request code 10000 is matched in onActivityResult.
                    startActivityForResult(mIntent, 10000);
                }else{
                    mUrl = "/Workflow/FlowAudit?keyValue=" + mWorkItems.get(position).getInstance_id() + "&type=" + type + "&token=" + mToken.getAccess_token();
                    Intent mIntent = new Intent(getActivity(), AndroidJsActivity.class);
                    mIntent.putExtra("title", "工单详情");
                    mIntent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
                    startActivityForResult(mIntent, 10000);
                }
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
        // Advances before the check: with totalPager 2 and currentPage 2 it becomes 3, fails, is
        // set back to 2, and the footer shows the end.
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
        // Every request sends page, page size 10, priority -1 and status, and sends location,
        // keyword, start and end empty.
        String baseUrl = SolneVexConfig.getZLParkHttpUrl("/api/pms_repairs/GetProcessInstance");

        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("page", currentPage + "");
        reqParams.put("page_size", "10");
        reqParams.put("priority", "-1");
        reqParams.put("status", "" + (status));
        reqParams.put("location", "");
        reqParams.put("keyword", "");
        reqParams.put("start", "");
        reqParams.put("end", "");

        NetHelper.reqGet(mContext, baseUrl, reqParams, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {

                try {
                    // getRepData is parsed as a WorkList; any exception in this block only prints
                    // a stack trace.
                    final WorkList workList = JSONObject.parseObject(result.getRepData(), WorkList.class);
                    if (workList != null) {
                        // With status 0 the host must be a PropertyWorkActivity; its title is set
                        // to the response total on the UI thread.
                        if (status == 0) {
                            final PropertyWorkActivity activity = (PropertyWorkActivity) getActivity();

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.setTitle(workList.getTotal());
                                }
                            });
                        }
                        // 获取总页数
                        totalPager = workList.getPageCount();
                        // Only page 1 replaces the list, so currentPage must be set before getAll
                        // is called.
                        if (currentPage == 1) {
                            mWorkItems.clear();
                        }
                        //初始化列表
                        if (workList.getItems() != null && workList.getItems().size() > 0) {
                            mWorkItems.addAll(workList.getItems());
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
                // Both failure callbacks show emptyView and then roll the page back through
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

    public void onDataError() {
        // A page that failed to load more is asked again by the next load more.
        if (currentPage > 1) {
            // A failed page 4 returns currentPage to 3; a failed page 1 stays at 1.
            currentPage--;
        }
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    private class WorkAdapter extends CommonAdapter<WorkItem> {


        private WorkAdapter(Context context, int layoutId, List<WorkItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, WorkItem workItem, int position) {
            // Hides work_id, adds fixed label prefixes to the code, time and creator, and
            // reformats created_time from PATTERN_YMD_HMS to PATTERN_YMD_HM.
            holder.getView(com.solnevex.park.function.R.id.work_id).setVisibility(View.GONE);
            holder.setText(com.solnevex.park.function.R.id.work_name, "工单编号：" + workItem.getInstance_code());
            holder.setText(com.solnevex.park.function.R.id.node_name, workItem.getNode_name());
            holder.setText(com.solnevex.park.function.R.id.time, "制单时间：" + DateUtil.formatString(workItem.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            holder.setText(com.solnevex.park.function.R.id.create_user_name, "申请人：" + workItem.getCreated_user_name());
            holder.getView(com.solnevex.park.function.R.id.work_state).setVisibility(View.VISIBLE);
            // Sets the priority 0 icon first, so a reused row never keeps an old icon when the
            // priority is outside 0 to 2.
            holder.setImageResource(com.solnevex.park.function.R.id.work_state, com.solnevex.park.function.R.mipmap.work_priority0);

            // Priorities 0, 1 and 2 each pick their own icon; any other value keeps the default
            // set above.
            switch (workItem.getPriority()) {
                case 0:
                    holder.setImageResource(com.solnevex.park.function.R.id.work_state, com.solnevex.park.function.R.mipmap.work_priority0);
                    break;
                case 1:
                    holder.setImageResource(com.solnevex.park.function.R.id.work_state, com.solnevex.park.function.R.mipmap.work_priority1);
                    break;
                case 2:
                    holder.setImageResource(com.solnevex.park.function.R.id.work_state, com.solnevex.park.function.R.mipmap.work_priority2);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000) {
            //返回刷新工单列表
            if (resultCode == JsWebViewActivity.RESULT_REFRESH) {
                onRefresh();
            }
        }
    }
}
