/*
 * Shows a paged list of visit work orders that match filter values passed in through the launching
 * Intent, and opens a detail screen for a tapped row. initData reads six filter extras, builds the
 * RecyclerView with an adapter over mList wrapped by an EmptyWrapper, and requests page 1. getAll
 * posts the filters together with currentPage to the visit work order page endpoint. The response
 * goes to onDataSuccess, which replaces or appends rows, while failures go to onDataError.
 * currentPage and totalPager are shared by refresh, load more and both result handlers, so refresh
 * resets to page 1 and load more stops once the page count is passed.
 */
package com.solnevex.funciton.view.worklist;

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
import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.date.dialog.TimeEnum;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitWorkScanDetailActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title)
    TextView mTitle;
    /**
     * mSwipeTarget shows the rows; mSwipeLoadMoreFooter is told through setLoadMoreEnd whether
     * more pages remain.
     */
    @BindView(com.jd.operation.park.R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private CommonAdapter<CompanyVisitWorkOrderResp> mVisitRecordAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private TextView tvEmpty;
    /**
     * Backing list shared by the adapter and the item click handler; it is cleared only when a
     * page-1 result arrives.
     */
    private List<CompanyVisitWorkOrderResp> mList = new ArrayList<>();
    /**
     * currentPage is 1-based; totalPager starts at 1 and is replaced by the page total of each
     * successful response.
     */
    private int currentPage = 1;
    private int totalPager = 1;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;
    /**
     * The six filters come from Intent extras; any of them is null when its extra is absent, and
     * it is sent as is.
     */
    String mStartTime;//拜访开始时间
    String mEndTime;//拜访结束时间
    String mDeadlineStartTime;//截至开始时间
    String mDeadlineEndTime;//截至结束时间
    String mCompanyName;
    String mUserName;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.visit_work_scan_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("查询结果");
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        // These extra keys must match the keys the launching screen puts.
        mStartTime = getIntent().getStringExtra("mStartTime");
        mEndTime = getIntent().getStringExtra("mEndTime");
        mDeadlineStartTime = getIntent().getStringExtra("mDeadlineStartTime");
        mDeadlineEndTime = getIntent().getStringExtra("mDeadlineEndTime");
        mCompanyName = getIntent().getStringExtra("mCompanyName");
        mUserName = getIntent().getStringExtra("mUserName");
        initRecyclerView();
        // The first request uses page 1 and passes false as the last argument of reqPostJson.
        getAll(false);
    }

    @Override
    @OnClick({com.solnevex.park.function.R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            this.finish();
        }
    }

    private void initRecyclerView() {
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mSwipeTarget.setLayoutManager(manager);
        // The adapter reads mList directly, so list changes appear only after notifyDataSetChanged
        // on the wrapper.
        mVisitRecordAdapter = new CommonAdapter<CompanyVisitWorkOrderResp>(this, com.solnevex.park.function.R.layout.item_frm_visit_work, mList) {
            @Override
            protected void convert(ViewHolder holder, CompanyVisitWorkOrderResp workItem, int position) {
                holder.setText(com.solnevex.park.function.R.id.tv_work_name, workItem.getCompanyName());
                // The deadline is formatted with the year-month-day pattern taken from TimeEnum.
                holder.setText(com.solnevex.park.function.R.id.tv_time, "截止时间：" + DateUtil.format(workItem.getDeadlineTime(), TimeEnum.TIME_ENUM_YMD.getValue()));
                TextView mWorkState = holder.getView(com.solnevex.park.function.R.id.tv_work_state);
                TextView mConfirm = holder.getView(com.solnevex.park.function.R.id.tv_confirm);
                // Status 0 is shown as in progress on a blue shape, 1 as completed, and any other
                // value as overdue; both of the last two use the gray shape.
                int status = workItem.getStatus();
                if (status == 0) { //处理中
                    mWorkState.setBackgroundResource(com.solnevex.park.function.R.drawable.blue_shape1);
                    mWorkState.setText("处理中");
                    // The confirm view is GONE in every branch; in this one it also gets a
                    // listener whose dialog's confirm button only dismisses the dialog.
                    mConfirm.setVisibility(View.GONE);
                    mConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZLDialog zlDialog = new ZLDialog(mContext);
                            zlDialog.builderSelectTipDialog();
                            zlDialog.setTitle("是否确定走访工单已完成?");
                            zlDialog.setConfirm(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                }
                            });
                            zlDialog.show();
                        }
                    });
                } else if (status == 1) { //已完成
                    mWorkState.setBackgroundResource(com.solnevex.park.function.R.drawable.gray_radius_shape);
                    mWorkState.setText("已完成");
                    mConfirm.setVisibility(View.GONE);
                } else { //已超期
                    mWorkState.setBackgroundResource(com.solnevex.park.function.R.drawable.gray_radius_shape);
                    mWorkState.setText("已超期");
                    mConfirm.setVisibility(View.GONE);
                }
            }
        };
        mVisitRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position comes from the inner adapter, so it indexes mList directly.
                CompanyVisitWorkOrderResp item = mList.get(position);
                Intent intent = new Intent(VisitWorkScanDetailActivity.this, VisitWorkDetailActivity.class);
                // The row is passed under the key "CompanyVisitWorkOrderResp", the class's simple
                // name, which the detail screen must read back.
                intent.putExtra(CompanyVisitWorkOrderResp.class.getSimpleName(), item);
                VisitWorkScanDetailActivity.this.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The wrapper shows emptyView instead of the rows when the inner adapter has no items.
        mEmptyWrapper = new EmptyWrapper<>(mVisitRecordAdapter);
        emptyView = View.inflate(this, com.solnevex.park.function.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts hidden; the request result handlers decide its visibility afterwards.
        emptyView.setVisibility(View.GONE);
        tvEmpty = emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
        tvEmpty.setText("暂无相关记录");
        mEmptyWrapper.setEmptyView(emptyView);

        // The RecyclerView holds the wrapper, not the inner adapter, so changes must be notified
        // on mEmptyWrapper.
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onDataSuccess clear mList before adding rows; clearing the end
        // flag lets load more resume.
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, this step gives 4 > 3, so the page goes
        // back to 3, the footer is marked ended and no request is sent.
        currentPage++;
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage <= totalPager) {
            getAll(false);
        } else {
            currentPage = totalPager;
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getAll(boolean show) {
        //调用接口
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/visitWorkOrder/getVisitWorkOrderPage");
        Map<String, Object> reqParams = new HashMap<>();
        // Page number and size are sent as strings, with 20 rows per page.
        reqParams.put("pageNo", currentPage + "");
        reqParams.put("pageSize", "20");
        reqParams.put("isGetHandleSelf", "0");
        // Null filter values are still put into the map under their keys.
        reqParams.put("ge_deadlineTime", mDeadlineStartTime);
        reqParams.put("le_deadlineTime", mDeadlineEndTime);
        reqParams.put("ge_visitTime", mStartTime);
        reqParams.put("le_visitTime", mEndTime);
        reqParams.put("like_companyName", mCompanyName);
        reqParams.put("like_handleUserName", mUserName);
        NetHelper2.reqPostJson(VisitWorkScanDetailActivity.this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // A parse exception is caught and printed, so onDataSuccess is not reached and
                    // no indicator is reset on that path.
                    onDataSuccess(ZLJson.page(result.getRepData(), CompanyVisitWorkOrderResp.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both failure callbacks show the empty view and then roll back the page through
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
        }, show);

    }

    public void onDataSuccess(Result<CompanyVisitWorkOrderResp> mItems) {
        // A null result is ignored, leaving the list, page counters and indicators as they were.
        if (mItems != null) {
            totalPager = mItems.getTotalPage();
            // Page 1 replaces the list and later pages append to it; for example page 2 with 20
            // rows grows mList from 20 to 40.
            if (currentPage == 1) {
                mList.clear();
            }
            if (mItems.getRows() != null && mItems.getRows().size() > 0) {
                mList.addAll(mItems.getRows());
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty page marks the footer as ended and shows the empty view.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setRefreshing(false);
            // Example: on a first load with totalPager 1, currentPage 1 equals it, so the footer
            // is marked ended; with totalPager 0 this test fails, and only the empty-rows branch
            // marks the end.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        }

    }

    /**
     * Only indicators that are running are stopped. currentPage steps back, so a page that failed
     * to load more is asked again by the next load more.
     */
    public void onDataError() {
        // The page never drops below 1, so a failed refresh stays on page 1.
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
}
