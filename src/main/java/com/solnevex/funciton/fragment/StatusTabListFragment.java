/*
 * Pages rows from a park API list into a swipe-to-load RecyclerView, with subclasses supplying the
 * path, filters, row class, row layout, row binding and detail intent. A refresh sets currentPage
 * to 1 and getData fetches it. A load-more step advances currentPage only while it is below
 * totalPage, which each successful reply resets from the page count. A reply for page 1 replaces
 * mList and later pages append to it, after which stopLoading stops both spinners and sets the
 * footer's end marker. getData's callbacks use mEmptyWrapper, so initData must have built it
 * before any load.
 */
package com.solnevex.funciton.fragment;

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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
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
 * One status tab of a pager listing rows of the park API 10 at a time, loaded when the tab is first
 * shown. A row opens its detail; a change made there (result 10000) reloads the tab.
 */
public abstract class StatusTabListFragment<T> extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mFooter;

    /**
     * The adapter is built over this list and the click handler reads it by position, so it is
     * only cleared and refilled in place; final keeps it from being reassigned.
     */
    protected final List<T> mList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * currentPage is the page last requested. totalPage is the page count of the last successful
     * reply and starts at 1, so a load-more before any reply stops at once.
     */
    private int currentPage = 1, totalPage = 1;

    /** The park API path of the list. */
    protected abstract String url();

    /** The filters of the list (page and page_size are added). */
    protected abstract void putParams(Map<String, String> params);

    /**
     * The class that ZLJson.pageNet parses the reply's items into.
     */
    protected abstract Class<T> itemClass();

    protected abstract int itemLayout();

    /**
     * Fills one row's views; the adapter calls it for each row it shows.
     */
    protected abstract void convert(ViewHolder holder, T item);

    /** The detail screen a row opens. */
    protected abstract Intent detailIntent(T item);

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renovation_list_fragment, container, false);
    }

    @Override
    protected void initData() {
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter forwards to the subclass's two-argument convert and drops the position.
        CommonAdapter<T> adapter = new CommonAdapter<T>(mContext, itemLayout(), mList) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                StatusTabListFragment.this.convert(holder, item);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Request code 10000 pairs with onActivityResult, which reloads only when the
                // detail also returns result 10000.
                startActivityForResult(detailIntent(mList.get(position)), 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Wrapping the adapter lets no_content_view take the list's place when mList is empty.
        // Every later change notice goes to this wrapper, not to the inner adapter.
        mEmptyWrapper = new EmptyWrapper<T>(adapter);
        View empty = View.inflate(mContext, R.layout.no_content_view, null);
        // Match-parent params make the empty view fill the list area instead of wrapping its text.
        empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) empty.findViewById(R.id.empty_tv)).setText(getString(R.string.no_data1));
        mEmptyWrapper.setEmptyView(empty);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onLoadData() {
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10000. A detail closed any other way, for example back with
        // RESULT_CANCELED (0), leaves the list as it is.
        if (requestCode == 10000 && resultCode == 10000) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onSuccess clear mList before adding. Clearing the end marker
        // lets load-more fire again after an earlier last page.
        currentPage = 1;
        mFooter.setLoadMoreEnd(false);
        getData();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPage 3, pulls made at pages 1 and 2 fetch pages 2 and 3. A pull at
        // page 3 only stops the spinner and marks the end.
        if (currentPage < totalPage) {
            currentPage++;
            getData();
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
            mFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * The filters from putParams go in first, so a subclass key named page or page_size is
     * overwritten by the paging values.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        putParams(params);
        params.put("page", "" + currentPage);
        params.put("page_size", "10");
        NetHelper.reqGet(mContext, SolneVexConfig.getZLParkHttpUrl(url()), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply can arrive after unbind has nulled the views, in which case it is
                // dropped.
                if (mSwipeTarget == null) {
                    return;
                }
                NetResult<T> page = ZLJson.pageNet(result.getRepData(), itemClass());
                totalPage = page.getPageCount();
                // Page 1 replaces what is shown and any other page appends, so the row order
                // follows the page order.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (page.getItems() != null) {
                    mList.addAll(page.getItems());
                }
                mEmptyWrapper.notifyDataSetChanged();
                stopLoading();
            }

            @Override
            public void onError(NetBean error) {
                // Both failure callbacks still call stopLoading, so the spinners do not stay on.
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

    private void stopLoading() {
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // Only onRefresh clears the marker set here. Example: a first reply with page count 1
        // marks the end at once.
        if (currentPage >= totalPage) {
            mFooter.setLoadMoreEnd(true);
        }
    }
}
