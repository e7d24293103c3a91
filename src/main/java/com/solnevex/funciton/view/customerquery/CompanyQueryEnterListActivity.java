/*
 * Shows one company's visit records as a paged list loaded from the gateway 20 rows at a time.
 * Pull-to-refresh, onResume and an EventBus event with code 10000 all go through onRefresh, which
 * restarts at page 1. Load more advances currentPage instead. getAll's reply either replaces or
 * extends mList, which the adapter reads directly, then notifies the EmptyWrapper. currentPage and
 * totalPager are shared between the swipe listeners and the asynchronous callbacks, and
 * onDataError steps the page back when a request fails. Rows whose flag is set show a next marker
 * and open the enterprise detail screen when tapped.
 */
package com.solnevex.funciton.view.customerquery;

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
import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.funciton.view.enterprise.EnterpriseDetaiActivity;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyQueryEnterListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title)
    TextView mTitle;


    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    @BindView(com.jd.operation.park.R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    /**
     * mList is the adapter's own backing list, so getAll changes it in place and only has to
     * notify the wrapper.
     */
    private CommonAdapter<EnterpriseItem> mVisitRecordAdapter;
    private EmptyWrapper mEmptyWrapper;
    private List<EnterpriseItem> mList = new ArrayList<>();
    /**
     * currentPage is the 1-based page last requested. totalPager starts at 1, so a load more
     * before any reply is rolled back to page 1.
     */
    private int currentPage = 1;
    private int totalPager = 1;
    private View emptyView;
    private TextView tvEmpty;
    private String mCompanyId = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.company_enter);
    }

    @Override
    protected void initData() {
        // The isRegistered check keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));

        mCompanyId = getIntent().getStringExtra("company_id");
        mTitle.setText("走访记录");
        initRecyclerView();
    }

    @OnClick({com.solnevex.park.function.R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case com.solnevex.park.function.R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the list from page 1.
        onRefresh();
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mVisitRecordAdapter = new CommonAdapter<EnterpriseItem>(this, com.solnevex.park.function.R.layout.item_company_query_enterprise, mList) {

            @Override
            protected void convert(ViewHolder holder, EnterpriseItem mItem, int position) {
                // Each row shows the visitor's user name as title and the visit time as content.
                holder.setText(com.solnevex.park.function.R.id.title, mItem.getUserName());
                holder.setText(com.solnevex.park.function.R.id.content, mItem.getVisitTime());
                // ll_next follows the item flag, the same flag the click listener checks, so the
                // marker appears only on rows that open a detail screen.
                if (!mItem.isFlag()) {
                    holder.setVisible(com.solnevex.park.function.R.id.ll_next, false);
                } else {
                    holder.setVisible(com.solnevex.park.function.R.id.ll_next, true);
                }


            }
        };
        mVisitRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap on a row whose flag is false is ignored; otherwise the whole item goes to
                // EnterpriseDetaiActivity under the class's simple name as the extra key.
                EnterpriseItem mEnterpriseItem = mList.get(position);

                if (mEnterpriseItem.isFlag()) {//能点击进入详情
                    Intent intent = new Intent(CompanyQueryEnterListActivity.this, EnterpriseDetaiActivity.class);
                    intent.putExtra(EnterpriseItem.class.getSimpleName(), mEnterpriseItem);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper, not the inner adapter, is what the RecyclerView uses. emptyView fills the
        // list area and starts GONE; getAll and the error callbacks switch it on and off.
        mEmptyWrapper = new EmptyWrapper<>(mVisitRecordAdapter);
        emptyView =             View.inflate(this, com.solnevex.park.function.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.GONE);
        tvEmpty= emptyView.findViewById(com.solnevex.park.function.R.id.empty_tv);
        tvEmpty.setText("暂无走访记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);

        // The activity itself answers both swipe gestures.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1 and clears the footer's ended state so load more works again.
        // The pull spinner is stopped at once rather than when the reply arrives.
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. Past the last page, it is rolled back so a later
        // load stays in range. For example, totalPager 3 and currentPage 3 gives 4, which is reset
        // to 3 and marks the footer as ended; with no pages at all it stays at 1.
        currentPage += 1;
        mSwipeToLoadLayout.setLoadingMore(false);
        if (currentPage <= totalPager) {
            getAll(false);
        } else {
            currentPage -= 1;
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * 获取走访记录
     */
    private void getAll(boolean show) {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-system/api/companyVisitRecord/getCompanyVisitRecordList");
        Map<String, Object> reqParams = new HashMap<>();
        // Paging values are sent as strings with 20 rows per page; pageNo is whatever currentPage
        // holds when the request starts.
        reqParams.put("pageNo", "" + currentPage);
        reqParams.put("pageSize", "20");
        // Concatenating with "" turns a null company id into the text "null".
        reqParams.put("companyId", "" + mCompanyId);
        NetHelper2.reqPostJson(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // When ZLJson.page returns null, nothing below runs, so the list, the footer and
                // the spinners are left as they were.
                Result<EnterpriseItem> mItems = ZLJson.page(result.getRepData(), EnterpriseItem.class);
                if (mItems != null) {
                    // totalPager is updated from every reply, so onLoadMore checks against the
                    // latest count.
                    totalPager = mItems.getTotalPage();
                    // Only page 1 replaces the list. Every other page is appended.
                    if (currentPage == 1) {
                        mList.clear();
                    }
                    // A page with no rows also marks the footer as ended and shows the empty view.
                    if (mItems.getRows() != null && mItems.getRows().size() > 0) {
                        mList.addAll(mItems.getRows());
                        emptyView.setVisibility(View.GONE);
                    } else {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // Notifying the wrapper lets it redraw either the rows or the empty view.
                    mEmptyWrapper.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);

                    // Reaching the last page ends the footer. For example, totalPager 1 ends it
                    // right after the first page, so load more is not offered.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // A server error or a lost connection shows the empty-state view, stops any
                // spinner and steps a failed later page back.
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                // A lost connection is handled the same way as a server error.
                super.onNetConned(error);
                emptyView.setVisibility(View.VISIBLE);
                onDataError();
            }
        }, false);
    }

    /**
     * A page that failed to load more is asked again by the next load more.
     */
    public void onDataError() {
        // Page 1 is never stepped below, so a failed refresh asks for page 1 again.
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
     * Events arrive on the main thread, so onRefresh may touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Code 10000 asks for a reload of the list.
        if (messageEvent.getCode() == 10000) {
            ZLLogger.debug("涮新列表---------");
            onRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in initData; the check skips unregistering when this
        // instance was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
