/*
 * Base for screens that list one gateway endpoint page by page. Subclasses supply the title, the
 * URL, the row class, their filters and how to fill a row. initData builds the RecyclerView inside
 * an EmptyWrapper, so no_content_view shows while mItems is empty, and then loads page 1. Pulling
 * down resets currentPage to 1. Pulling up moves to the next page while currentPage is below
 * totalPager. Each response replaces the list on page 1 and appends to it otherwise. Every
 * outcome, success or failure, stops both swipe spinners.
 */
package com.solnevex.funciton.view.assets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.callback.OnItemClickCallBack;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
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
 * A paged list of the assets service (gateway paging: Result with totalPage and rows) on the
 * inspection_task_scan layout: pull down refreshes, pull up loads the next page, each row is a
 * LinItemView filled by convert.
 */
abstract class AssetsPageListActivity<T> extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The rows the adapter renders. Only getList's success callback changes this list, and item
     * clicks read from it by position.
     */
    protected final List<T> mItems = new ArrayList<>();
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FooterView mSwipeLoadMoreFooter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * 1-based. getList sends it as pageNo.
     */
    private int currentPage = 1;
    /**
     * Comes from the last response. It starts at 1, so a load-more before any response just shows
     * the end of the list.
     */
    private int totalPager = 1;

    protected abstract String title();

    protected abstract String url();

    /** The list's own filters; the page is added after. */
    protected abstract void putParams(Map<String, Object> params);

    /**
     * The class that ZLJson.page parses each response row into.
     */
    protected abstract Class<T> itemClass();

    /**
     * Called for every bound row after its LinItemView has been cleared, so implementations only
     * need to add fields.
     */
    protected abstract void convert(LinItemView itemView, T item);

    /**
     * By default a tap does nothing. Subclasses override this to open a screen for the item.
     */
    protected void onItemClick(T item) {
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.inspection_task_scan);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText(title());
        findViewById(R.id.iv_more).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.view_water_mark).setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mSwipeLoadMoreFooter = findViewById(R.id.swipe_load_more_footer);
        RecyclerView recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<T> adapter = new CommonAdapter<T>(this, R.layout.item_assets_doc, mItems) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                LinItemView itemView = holder.getView(R.id.item_view);
                // Rows are recycled, so the previous item's fields must be removed before convert
                // adds this item's.
                itemView.removeAllViews();
                AssetsPageListActivity.this.convert(itemView, item);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks the item up in mItems by the clicked position.
                AssetsPageListActivity.this.onItemClick(mItems.get(position));
            }
        });
        // Wrapping lets the list show the empty view while mItems has no rows.
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Only this first load passes true as reqPostJson's last argument. Refresh and load-more
        // pass false.
        getList(true);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clears the footer's end-of-list state, so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getList(false);
    }

    @Override
    public void onLoadMore() {
        // For example, with totalPager 3 and currentPage 3 there is no next page. The footer then
        // shows the end and the spinner stops without a request.
        if (currentPage < totalPager) {
            currentPage++;
            getList(false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void getList(boolean show) {
        Map<String, Object> params = new HashMap<>();
        putParams(params);
        // Put after putParams, so these paging keys win over any a subclass sets.
        params.put("pageNo", currentPage);
        // Ten rows per page. The size is sent as a string, unlike pageNo.
        params.put("pageSize", "10");
        NetHelper2.reqPostJson(this, url(), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<T> page = ZLJson.page(result.getRepData(), itemClass());
                // Refreshed on every response, so a total that changes between pages takes effect
                // at the next onLoadMore.
                totalPager = page.getTotalPage();
                // The current page is read when the response arrives. Page 1 replaces the list,
                // whether it came from the first load or a refresh, and later pages append to it.
                if (currentPage == 1) {
                    mItems.clear();
                }
                // A response without rows adds nothing, but the list is still redrawn and the
                // spinners still stop.
                if (page.getRows() != null) {
                    mItems.addAll(page.getRows());
                }
                // Notifies the wrapper rather than the inner adapter, so the switch between the
                // empty view and the rows updates too.
                mEmptyWrapper.notifyDataSetChanged();
                stopLoading();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // The failure paths also stop the spinners, otherwise the swipe layout would stay
                // in its loading state.
                stopLoading();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                stopLoading();
            }
        }, show);
    }

    /**
     * Clears both states, because the request may have come from either a refresh or a load-more.
     */
    private void stopLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }
}
