/*
 * Subclasses supply the API path, the extra filters, the item class, the row layout and the row
 * binding; this class owns the list, the adapter and the paging. initWidget builds the adapter
 * around mList and requests page 1. onRefresh and onLoadMore move currentPage and call getAll, and
 * getAll's callback merges the response into mList. Each request remembers its own page number, so
 * a late response or a failure is applied to the page it asked for.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.ViewPagerFragment;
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
 * A page of a tab pager listing rows of the park API 20 at a time: the first page loads when the
 * view is made, pulling down loads page 1 again, pulling up the next page until the last. onRefresh
 * may come before the page has a view (a pager builds its pages lazily): the page then loads when
 * its view is made.
 */
public abstract class PageListFragment<T> extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Sent as page_size with every request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter renders this list by reference; the success callback clears or extends it and
     * then notifies the wrapper.
     */
    protected final List<T> mList = new ArrayList<>();
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FooterView mSwipeLoadMoreFooter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * 1-based. totalPager starts at 1, so a load more before any reply only marks the end; after
     * each success it holds the server page count.
     */
    private int currentPage = 1;
    private int totalPager = 1;

    /** The park API path of the list. */
    protected abstract String url();

    /** The filters of the list (page and page_size are added). */
    protected abstract void putParams(Map<String, String> params);

    protected abstract Class<T> itemClass();

    protected abstract int itemLayout();

    protected abstract void convert(ViewHolder holder, T item);

    /**
     * Does nothing by default; an override receives the tapped row's item from mList.
     */
    protected void onItemClick(T item) {
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chm_refresh_list, container, false);
    }

    @Override
    protected void initWidget(View parentView) {
        // The watermark, swipe layout, footer and list are found by id here rather than through
        // view binding, so chm_refresh_list must hold all four ids.
        parentView.findViewById(R.id.view_water_mark).setBackground(WaterMarkUtil.drawTransparentBitmap(mContext));
        mSwipeToLoadLayout = parentView.findViewById(R.id.swipeToLoadLayout);
        mSwipeLoadMoreFooter = parentView.findViewById(R.id.swipe_load_more_footer);
        RecyclerView swipeTarget = parentView.findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        CommonAdapter<T> adapter = new CommonAdapter<T>(mContext, itemLayout(), mList) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                PageListFragment.this.convert(holder, item);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PageListFragment.this.onItemClick(mList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // When the view is rebuilt, the new list starts again from page 1 instead of the page the
        // old view reached.
        currentPage = 1;
        getAll();
    }

    @Override
    public void onRefresh() {
        // Without a view, the swipe layout and footer fields may be unset or stale, so the call is
        // dropped; initWidget loads page 1 once the view exists.
        if (getView() == null) {
            return;
        }
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll();
    }

    @Override
    public void onLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        // The page advances only when more pages exist: with currentPage 2 and totalPager 3 it
        // moves to 3 and loads; at 3 the footer is marked ended without a request.
        if (currentPage < totalPager) {
            currentPage++;
            getAll();
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getAll() {
        // Captured so the callback applies the result to the page it requested, even if
        // currentPage changes while the request is pending.
        final int page = currentPage;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("page_size", "" + PAGE_SIZE);
        // Subclass filters are put after page and page_size, so a subclass using either key
        // replaces its value.
        putParams(params);
        // Passes false where MyArticleFrament passes its isShowLoading flag.
        NetHelper.reqGet(mContext, SolneVexConfig.getZLParkHttpUrl(url()), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The view may be gone by the time the reply arrives; its widgets are then not
                // touched.
                if (getView() == null) {
                    return;
                }
                NetResult<T> items = ZLJson.pageNet(result.getRepData(), itemClass());
                totalPager = items.getPageCount();
                // Page 1 replaces the list and other pages append; a null items list leaves it
                // unchanged.
                if (page == 1) {
                    mList.clear();
                }
                if (items.getItems() != null) {
                    mList.addAll(items.getItems());
                }
                // The empty view follows the whole list, not this page, so an empty later page
                // keeps the loaded rows visible.
                emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                // For page 3 of 3 the footer is marked ended; a later load of page 1 of 3 clears
                // the flag again.
                mSwipeLoadMoreFooter.setLoadMoreEnd(page >= totalPager);
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onDataError(page);
            }

            // A call to onNetConned is handled the same way as onError.
            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onDataError(page);
            }
        }, false);
    }

    /** A page that failed is asked again by the next load more. */
    private void onDataError(int page) {
        // currentPage is rolled back only past page 1 and only if it still equals the failed page.
        // A failure on page 3 leaves currentPage 2, so the next load more asks for 3 again. A
        // refresh that reset it to 1 meanwhile is not undone.
        if (page > 1 && currentPage == page) {
            currentPage--;
        }
        if (getView() != null && mList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
