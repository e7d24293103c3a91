/*
 * Shows a selectable list of patrol locations fetched from the location-tree endpoint and hands
 * the chosen location back to the calling screen as an activity result. initData reads any earlier
 * chosen id into mId, builds the list with initRv, then requests data. getLocationTree refills the
 * shared mShowList that the adapter renders, and pull-to-refresh repeats that request. Tapping a
 * row returns its id and name and finishes; tapping the row that is already marked clears mId and
 * keeps the screen open. Leaving with no selection returns RESULT_OK with an empty id and name.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jd.operation.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolAddressActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.view_water_mark)
    LinearLayout mViewWaterMark;

    /**
     * Backs the adapter directly, so it is refilled in place rather than replaced; a new list
     * object would leave the adapter showing the old one.
     */
    private volatile List<CompanyMode> mShowList = new ArrayList<>();

    /**
     * Id of the currently selected location. Empty or null means nothing is selected, and the
     * adapter marks only the row whose id equals it.
     */
    private String mId;

    private AddressAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.patrol_device_add);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            // With no selection, an explicit empty result is set so the caller sees a cleared
            // choice. With a selection, no result is set here, so the caller gets the default
            // RESULT_CANCELED.
            if (StringUtils.isEmpty(mId)) {
                Intent intent = new Intent();
                intent.putExtra("id", "");
                intent.putExtra("name", "");
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-button branch in limitClick, so the system back key reports the same
        // result.
        if (StringUtils.isEmpty(mId)) {
            Intent intent = new Intent();
            intent.putExtra("id", "");
            intent.putExtra("name", "");
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        mTitle.setText("");

        mViewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));

        mId = getIntent().getStringExtra("id");

        initRv();
        getLocationTree();
    }

    @Override
    protected void initWidget() {
        // mAdapter is created in initRv, so initRv must have run before this listener can be
        // attached.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is checked against mShowList, the same list the adapter renders.
                if (position >= 0 && position < mShowList.size()) {

                    CompanyMode companyMode = mShowList.get(position);
                    if (companyMode != null) {
                        //再此执行重复点击效果
                        if (StringUtils.isNotEmpty(mId) && mId.equals(companyMode.getId())) {
                            mId = "";
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any other row becomes the selection and is returned at once, with
                            // its display text as the name.
                            mId = companyMode.getId();
                            Intent intent = new Intent();
                            intent.putExtra("id", mId);
                            intent.putExtra("name", companyMode.getText());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);

        mAdapter = new AddressAdapter(this, R.layout.patrol_address_item, mShowList);
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    private void getLocationTree() {
        Map<String, String> params = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetLocationTree");
        params.put("with_device", "false");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                List<CompanyMode> models = JSONObject.parseArray(result.getRepData(),
                        CompanyMode.class);

                // A null parse result leaves the current rows untouched. A non-null one, even an
                // empty one, replaces every row.
                if (models != null) {
                    mShowList.clear();
                    mShowList.addAll(models);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Stops the refresh indicator at once rather than when the response arrives.
        mSwipeToLoadLayout.setRefreshing(false);
        getLocationTree();
    }

    private class AddressAdapter extends CommonAdapter<CompanyMode> {
        private AddressAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyMode item, int position) {
            // Hidden first because row views are reused; otherwise a recycled row could keep the
            // check mark of an earlier item.
            holder.setVisible(R.id.iv_select, false);
            if (StringUtils.isNotEmpty(mId) && mId.equals(item.getId())) {
                holder.setVisible(R.id.iv_select, true);
            }
            holder.setText(R.id.text, item.getText());
        }
    }
}
