/*
 * Base for screens that page through a server list into a RecyclerView. Subclasses supply the
 * title, path, row type, layout and row binding, and initData builds the adapter, wrapped with an
 * empty view unless emptyText is null. onResume calls onRefresh, and onRefresh and onLoadMore set
 * currentPage and call getData. getData sends that page through request, and on success readPage
 * returns the rows and updates totalPage. stopLoading then ends the spinners and marks the footer
 * finished on the last page.
 */
package com.solnevex.funciton.view.midnightsnack;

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
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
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
 * The midnight-snack lists (orders, invoices, black list): a gateway page list, 10 a page, pull to
 * reload, pull up for the next page, "暂无相关内容" when empty. It reloads on every return. Other lists
 * may ask their pages elsewhere (request, readPage) and show no empty view (emptyText null).
 */
public abstract class MidnightSnackListActivity<T> extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mFooter;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * This is the adapter's backing list, so it is changed in place and never replaced: page 1
     * clears it and later pages append to it.
     */
    protected final List<T> mList = new ArrayList<>();
    /**
     * Holds either the CommonAdapter or the EmptyWrapper around it. notifyDataSetChanged goes to
     * this outer one, so the wrapper can switch between its empty view and the rows.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * The page last requested, counted from 1.
     */
    private int currentPage = 1;
    /**
     * Starts at 1, so before the first reply onLoadMore sees no further page; readPage overwrites
     * it from each reply.
     */
    protected int totalPage = 1;

    protected abstract String title();

    /** The gateway path of the page list. */
    protected abstract String path();

    protected abstract Class<T> itemClass();

    protected abstract int itemLayout();

    protected abstract void convert(ViewHolder holder, T item);

    /**
     * Does nothing by default, so a tapped row has no effect unless a subclass overrides this.
     */
    protected void onItemClick(T item) {
    }

    /** The empty view's text, or null for no empty view. */
    protected String emptyText() {
        return getString(R.string.no_data1);
    }

    /** Asks for a page: the gateway page list of path(), 10 a page. */
    protected void request(int page, HttpCallback callback) {
        // Sends 1-based page numbers: the first request carries page 1, size 10.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", 10);
        NetHelper2.reqPostJson(this, SolneVexConfig.getGatewayUrl(path()), params, callback, false);
    }

    /** Reads a reply: its page count into totalPage, its rows returned. */
    protected List<T> readPage(NetBean result) {
        // ZLJson.page parses the reply's data as a page of itemClass() rows.
        Result<T> page = ZLJson.page(result.getRepData(), itemClass());
        // onLoadMore and stopLoading read totalPage, so an override of readPage must also set it,
        // or paging stays at whatever value it last held.
        totalPage = page.getTotalPage();
        return page.getRows();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.midnight_snack_list);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(title());
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<T> adapter = new CommonAdapter<T>(this, itemLayout(), mList) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                // Bridges the adapter's three-argument convert to the subclass's two-argument one;
                // position is dropped.
                MidnightSnackListActivity.this.convert(holder, item);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is used as an index into mList, the list the adapter was built on.
                MidnightSnackListActivity.this.onItemClick(mList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapter = adapter;
        // A null emptyText keeps the bare adapter; any other text wraps it with an empty view
        // showing that text.
        String emptyText = emptyText();
        if (emptyText != null) {
            EmptyWrapper<T> emptyWrapper = new EmptyWrapper<T>(adapter);
            View empty = View.inflate(this, R.layout.no_content_view, null);
            // Match-parent layout params let the empty view fill the list area instead of wrapping
            // its content.
            empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((TextView) empty.findViewById(R.id.empty_tv)).setText(emptyText);
            emptyWrapper.setEmptyView(empty);
            mAdapter = emptyWrapper;
        }
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first one after initData, so no separate first
        // load is needed. Coming back from another screen reloads from page 1 and drops any deeper
        // pages already loaded.
        onRefresh();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful reply clear mList before adding rows.
        currentPage = 1;
        // Re-enables the footer in case an earlier pass had reached the last page.
        mFooter.setLoadMoreEnd(false);
        getData();
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3, pulls from page 1 fetch pages 2 and 3. A third pull finds 3 < 3 false,
        // so it only stops the spinner and marks the end.
        if (currentPage < totalPage) {
            currentPage++;
            getData();
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
            mFooter.setLoadMoreEnd(true);
        }
    }

    private void getData() {
        request(currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<T> rows = readPage(result);
                // Page 1 replaces the list and later pages append to it.
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(rows);
                mAdapter.notifyDataSetChanged();
                // stopLoading runs after readPage, so its last-page check uses the new totalPage.
                stopLoading();
            }

            @Override
            public void onError(NetBean error) {
                // An error leaves mList as it was, runs the base handling and then stops the
                // spinners.
                super.onError(error);
                stopLoading();
            }

            @Override
            public void onNetConned(NetBean error) {
                // Handled like onError here: the base handling runs and the spinners stop.
                super.onNetConned(error);
                stopLoading();
            }
        });
    }

    private void stopLoading() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // After page 2 of 2 loads, 2 >= 2 marks the footer as ended, so later pulls stop at
        // onLoadMore.
        if (currentPage >= totalPage) {
            mFooter.setLoadMoreEnd(true);
        }
    }
}
