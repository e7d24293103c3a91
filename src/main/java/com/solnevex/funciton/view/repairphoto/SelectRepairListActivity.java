/*
 * Shows the service categories returned by GetProcessTree. The adapter reads mCategories and is
 * wrapped in an EmptyWrapper that shows the "暂无服务类型" placeholder when the list is empty. initData
 * and pull-to-refresh both call getCategories, which replaces the list's contents. Tapping a row
 * opens the sub-list for result with request code 1, and a matching result is passed straight back
 * to this screen's own caller.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.WaterMarkUtil;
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
 * 选择服务类型 — the service categories of the park's work orders (GetProcessTree). A category opens
 * SelectRepairSubListActivity with its processes and the "state" extra passed on; when that screen hands
 * back the chosen process's form (result 1), this one closes with the same result.
 */
public class SelectRepairListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_water_mark)
    LinearLayout mWaterMark;

    /**
     * This is the same list instance the adapter was built with. It is changed only in place with
     * clear and addAll, because reassigning it would leave the adapter showing the old list.
     */
    private List<CompanyMode> mCategories = new ArrayList<>();
    /**
     * This wrapper, not the inner adapter, is set on the RecyclerView. Change notifications go
     * through it so it can switch between the rows and the empty placeholder.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Read from the "state" int extra, which defaults to 0 when missing. It is forwarded unchanged
     * to every sub-list opened from here.
     */
    private int state;

    @Override
    public void setRootView() {
        setContentView(R.layout.work_common_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("选择服务类型");
        mWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        state = getIntent().getIntExtra("state", 0);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<CompanyMode> adapter = new CommonAdapter<CompanyMode>(this, R.layout.address_select_item, mCategories) {
            @Override
            protected void convert(ViewHolder holder, CompanyMode item, int position) {
                holder.setText(R.id.text, item.getText());
                // The selection tick in the shared row layout is always hidden, because here a tap
                // opens the next level instead of marking a choice.
                holder.setVisible(R.id.iv_select, false);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SelectRepairListActivity.this, SelectRepairSubListActivity.class);
                // The category is stored under CompanyMode's simple class name. The sub-list must
                // read it with that same key.
                intent.putExtra(CompanyMode.class.getSimpleName(), mCategories.get(position));
                intent.putExtra("state", state);
                // Request code 1 here must match the check in onActivityResult, or returned
                // results will be ignored.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed, so it does nothing here.
                return false;
            }
        });
        mEmptyWrapper = new EmptyWrapper<>(adapter);
        View empty = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT layout params make the placeholder fill the list area instead of wrapping
        // its text.
        empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) empty.findViewById(R.id.empty_tv)).setText("暂无服务类型");
        mEmptyWrapper.setEmptyView(empty);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Called after the wrapper is built and set, because onSuccess notifies mEmptyWrapper and
        // would fail if it were still null.
        getCategories();
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. Any other outcome, such as backing out of the sub-list, leaves
        // this screen open so the user can pick another category.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Stops the refresh indicator immediately rather than when the response arrives, so it
        // never waits on the network.
        mSwipeToLoadLayout.setRefreshing(false);
        getCategories();
    }

    private void getCategories() {
        Map<String, String> params = new HashMap<>();
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/pms_repairs/GetProcessTree"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // If the parser returns null, the list is still cleared below, so the screen shows
                // the empty placeholder rather than stale rows.
                List<CompanyMode> categories = JSONObject.parseArray(result.getRepData(), CompanyMode.class);
                // Clearing first makes each load a full replacement. A refresh that returns three
                // categories shows exactly three rows, not those three appended to the old ones.
                mCategories.clear();
                if (categories != null) {
                    mCategories.addAll(categories);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        });
    }
}
