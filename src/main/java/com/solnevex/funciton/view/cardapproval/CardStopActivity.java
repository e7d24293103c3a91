/*
 * initData wraps the list in an EmptyWrapper and loads page 1. A pull-to-refresh or a tap on the
 * search icon resets to page 1, while load-more advances currentPage up to totalPager from the
 * last response. getCards is the only request path: page 1 replaces mCards, later pages are
 * appended, and success, onError and onNetConned each end both loading indicators. keyword keeps
 * the last searched text, so paging keeps using it even after the field is edited.
 */
package com.solnevex.funciton.view.cardapproval;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.cardapproval.CardStopItem;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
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
 * 停卡记录: the park's stopped parking cards, paged, searched by plate, owner or phone.
 */
@Route(path = "/card_stop/home")
public class CardStopActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ed_search)
    EditText mEdSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;

    /**
     * This list backs the inner adapter and is filled in place; changes are announced on the
     * wrapper.
     */
    private final List<CardStopItem> mCards = new ArrayList<>();
    /**
     * The wrapper shows the empty view while mCards is empty, which is why notifications go to it
     * and not to the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * It changes only when the search icon is tapped; empty text is sent as an empty keyword.
     */
    private String keyword = "";
    private int currentPage = 1;
    /**
     * It starts at 1, so a load-more before the first response stops at the end instead of
     * requesting page 2.
     */
    private int totalPager = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.card_stop);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("停卡记录");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<CardStopItem> adapter = new CommonAdapter<CardStopItem>(this, R.layout.item_assets_doc, mCards) {
            @Override
            protected void convert(ViewHolder holder, CardStopItem item, int position) {
                LinItemView itemView = holder.getView(R.id.item_view);
                itemView.removeAllViews();
                // The plate row carries the card type as a gray label.
                itemView.addItemView("车牌号码", item.getCar_num(), item.getCard_type(), 0xFF999999, true, false, false, false, null);
                itemView.addItemView("车主姓名", item.getCar_name());
                itemView.addItemView("联系电话", item.getCar_tel());
                itemView.addItemView("所属企业", item.getCompany_name());
                itemView.addItemView("停卡时间", item.getStop_time());
                itemView.addItemView("停卡原因", item.getStop_reason());
            }
        };
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        // The empty view fills the list area because of its match-parent size.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("没有搜索到相关记录");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Only this first load passes true for show; refreshes and paging pass false and rely on
        // the swipe indicators.
        getCards(true);
    }

    @OnClick({R.id.back, R.id.iv_img})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_img) {
            keyword = mEdSearch.getText().toString().trim();
            // The new keyword is searched from page 1.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The end marker is cleared so that load-more works again after an earlier search reached
        // the last page.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getCards(false);
    }

    @Override
    public void onLoadMore() {
        // For example, with totalPager 3, page 2 loads page 3. At page 3 the footer is marked as
        // ended and the indicator stops without a request.
        if (currentPage < totalPager) {
            currentPage++;
            getCards(false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void getCards(boolean show) {
        Map<String, String> params = new HashMap<>();
        params.put("park_id", LoginUtils.getParkID(this));
        params.put("keyword", keyword);
        params.put("page", "" + currentPage);
        params.put("page_size", "10");
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/card_approval/GetStopCards"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                NetResult<CardStopItem> page = ZLJson.pageNet(result.getRepData(), CardStopItem.class);
                // totalPager is updated on every response, so a narrower search also shortens the
                // paging.
                totalPager = page.getPageCount();
                // The old rows are cleared only when page 1 arrives, so they stay visible while a
                // refresh is loading.
                if (currentPage == 1) {
                    mCards.clear();
                }
                // A response with no items adds nothing; after a page 1 response this leaves the
                // list empty and shows the empty view.
                if (page.getItems() != null) {
                    mCards.addAll(page.getItems());
                }
                mEmptyWrapper.notifyDataSetChanged();
                stopLoading();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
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
     * Both indicators are stopped, whichever of refresh or load-more started the request.
     */
    private void stopLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
