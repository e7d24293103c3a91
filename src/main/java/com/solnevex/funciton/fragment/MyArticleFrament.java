/*
 * Lists pass records for one status, ten per page, in a RecyclerView under a swipe layout: pulling
 * down reloads page 1 and pulling up appends the next page. initBundle reads the status and
 * initData builds the adapter and empty view. initWidget then attaches the row click, so initData
 * must have run first or mModelAdapter is still null. Every load goes through getAll, whose
 * callback writes into mList, the list the adapter renders, and updates totalPager, which
 * onLoadMore checks before asking for another page. Tapping a row with status 1 opens
 * SetArticleEdActivity for a result, and a matching result reloads from page 1.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.article.ArticleItem;
import com.solnevex.funciton.view.article.SetArticleEdActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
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
 * One tab of the item-release list (MyArticleActivity): the passes of the "state" argument, 10 a page.
 * A pending pass (state 1) is refused on SetArticleEdActivity, whose result 10000 reloads the list.
 */
public class MyArticleFrament extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * Shared with ModelAdapter, which renders it by reference; getAll clears it for page 1 and
     * appends later pages, and the click handler indexes it by adapter position.
     */
    private List<ArticleItem> mList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private ModelAdapter mModelAdapter;
    private View emptyView;
    /**
     * Copied from the "state" argument and sent unchanged as the "status" filter of each request.
     */
    private int state;
    /**
     * Pages are 1-based; totalPager starts at 1 and is replaced by the server's page count after
     * each successful load.
     */
    private int currentPage = 1, totalPager = 1;
    /**
     * True only for the first onLoadData, so only that first load passes true as getAll's
     * isShowLoading.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Bundle.getInt returns 0 when the "state" key is absent, so a tab created without it
        // filters on status 0.
        state = bundle.getInt("state");
    }

    @Override
    protected void initData() {
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(getActivity()));
        mSwipeTarget.setBackgroundResource(R.color.background);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mModelAdapter = new ModelAdapter(mContext, R.layout.item_frm_article_list, mList);
        mEmptyWrapper = new EmptyWrapper<>(mModelAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        // Full-size layout params let the empty view fill the list area; it starts hidden, and
        // getAll shows it when a page comes back with no items.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(getString(R.string.no_data1));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mList directly, so the adapter rows and mList must stay in
                // the same order.
                ArticleItem item = mList.get(position);
                // Only rows with status 1 react to a tap; the same status is the one that shows
                // the refuse label in ModelAdapter.convert.
                if (item.getStatus() == 1) {
                    Intent intent = new Intent(getActivity(), SetArticleEdActivity.class);
                    intent.putExtra(ArticleItem.class.getSimpleName(), item);
                    // Request code 10000 is what onActivityResult matches, together with result
                    // code 10000, before it reloads the list.
                    startActivityForResult(intent, 10000);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Each time the pager loads this page the list restarts at page 1; only the first call
        // shows the loading indicator.
        currentPage = 1;
        getAll(load);
        load = false;
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The swipe indicator is stopped at once; the request runs in the background and its
        // callback stops both indicators again.
        mSwipeToLoadLayout.setRefreshing(false);
        // Clears the end-of-list flag so pull-up works again after an earlier load reached the
        // last page.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getAll(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check: with totalPager 3 and currentPage 3 it becomes 4,
        // fails 4 <= 3, is set back to 3, and the footer marks the end without a request.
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
     * 获取放行列表
     */
    private void getAll(boolean isShowLoading) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_property_passport/GetPagePassportList");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("page", currentPage + "");
        reqParams.put("page_size", "10");
        reqParams.put("status", state + "");
        reqParams.put("park_id", LoginUtils.getParkID(mContext));
        NetHelper.reqGet(mContext, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The page count from this response replaces totalPager, which both the end check
                // below and the next onLoadMore rely on.
                NetResult<ArticleItem> page = ZLJson.pageNet(result.getRepData(), ArticleItem.class);
                totalPager = page.getPageCount();
                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    mList.clear();
                }
                // An absent or empty items list marks the footer as ended and shows the empty
                // view.
                if (page.getItems() != null && page.getItems().size() > 0) {
                    mList.addAll(page.getItems());
                    emptyView.setVisibility(View.GONE);
                } else {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    emptyView.setVisibility(View.VISIBLE);
                }
                mEmptyWrapper.notifyDataSetChanged();
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
                // With a page count of 2, a load of page 2 sets the footer's end flag, so pull-up
                // stops asking.
                if (currentPage >= totalPager) {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // On failure only the two indicators are stopped; mList is left as it was.
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }, isShowLoading);
    }

    private class ModelAdapter extends CommonAdapter<ArticleItem> {

        private ModelAdapter(Context context, int layoutId, List<ArticleItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ArticleItem item, int position) {
            holder.setText(R.id.tv_title, item.getPass_goods());
            // Company name and contact are joined with two spaces after a fixed label.
            holder.setText(R.id.tv_name, "申请单位：" + StringUtils.doEmpty(item.getCompany_name()) + "  " + StringUtils.doEmpty(item.getLinkman()));
            holder.setText(R.id.tv_create_time, "放行时间：" + StringUtils.doEmpty(item.getPass_time()));
            holder.setText(R.id.tv_reason, "拒绝原因：" + StringUtils.doEmpty(item.getPass_reason()));
            // The refusal reason shows only for status 5 and the refuse label only for status 1;
            // rows with other statuses hide both.
            holder.setVisible(R.id.tv_reason, item.getStatus() == 5);
            holder.setVisible(R.id.tv_refuse, item.getStatus() == 1);
        }
    }

    /**
     * Both codes must be 10000 to reload from page 1 through onRefresh; any other result leaves
     * the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拒绝放行后刷新列表
        if (requestCode == 10000 && resultCode == 10000) {
            onRefresh();
        }
    }
}
