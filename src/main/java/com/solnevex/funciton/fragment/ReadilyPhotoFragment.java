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
import com.solnevex.funciton.bean.ReadilyPhotoBean;
import com.solnevex.funciton.view.repairphoto.ReadilyPhotoDetailActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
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
 * One status tab of the casual photos (-1 all, 0 pending, 1 handled, 2 reviewed), 10 a page. A row
 * opens the detail; a change made there (result 10000) reloads the tab.
 */
public class ReadilyPhotoFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    private static final String ARG_STATES = "states";
    private static final String[] STATES = {"待处理", "已处理", "已审阅"};

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mFooter;

    private final List<ReadilyPhotoBean> mList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private int states;
    private int currentPage = 1, totalPage = 1;

    public static ReadilyPhotoFragment newInstance(int states) {
        ReadilyPhotoFragment f = new ReadilyPhotoFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_STATES, states);
        f.setArguments(b);
        return f;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renovation_list_fragment, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        states = bundle.getInt(ARG_STATES, -1);
    }

    @Override
    protected void initData() {
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        CommonAdapter<ReadilyPhotoBean> adapter = new CommonAdapter<ReadilyPhotoBean>(mContext, R.layout.rp_list_item, mList) {
            @Override
            protected void convert(ViewHolder holder, ReadilyPhotoBean item, int position) {
                holder.setText(R.id.name, item.getCreated_user_name());
                holder.setText(R.id.rp_remark, StringUtils.doEmpty(item.getRemark()));
                holder.setText(R.id.time, DateUtil.formatString(item.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
                holder.setText(R.id.rp_state, item.getStates() >= 0 && item.getStates() < STATES.length ? STATES[item.getStates()] : "");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ReadilyPhotoDetailActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                startActivityForResult(intent, 10000);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<ReadilyPhotoBean>(adapter);
        View empty = View.inflate(mContext, R.layout.no_content_view, null);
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
        if (requestCode == 10000 && resultCode == 10000) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        mFooter.setLoadMoreEnd(false);
        getData();
    }

    @Override
    public void onLoadMore() {
        if (currentPage < totalPage) {
            currentPage++;
            getData();
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
            mFooter.setLoadMoreEnd(true);
        }
    }

    private void getData() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/get_casualpicturepage");
        Map<String, String> params = new HashMap<>();
        params.put("states", "" + states);
        params.put("page", "" + currentPage);
        params.put("page_size", "10");
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (mSwipeTarget == null) {
                    return;
                }
                NetResult<ReadilyPhotoBean> page = ZLJson.pageNet(result.getRepData(), ReadilyPhotoBean.class);
                totalPage = page.getPageCount();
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
        if (currentPage >= totalPage) {
            mFooter.setLoadMoreEnd(true);
        }
    }
}
