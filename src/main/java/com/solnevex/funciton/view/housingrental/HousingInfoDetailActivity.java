/*
 * Shows one lease. The lease id from the intent's HousingRentalItem is sent in a GET, and the
 * reply fills the summary rows of mRentalItem and the room list. The scroll view stays invisible
 * until a lease is parsed, so a null reply leaves the screen empty instead of showing blank rows.
 * mRooms is the adapter's own list and is refilled in place.
 */
package com.solnevex.funciton.view.housingrental;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.housingrental.HousingLease;
import com.solnevex.funciton.bean.housingrental.HousingRentalItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.HousingItem;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 预约租房信息详情界面: the lease (lease_id of the extra "HousingRentalItem") and its rooms.
 */
public class HousingInfoDetailActivity extends BaseActivity {

    /**
     * initData uses all five views directly, so they must be set before it runs.
     */
    TextView mTitle;
    NestedScrollView mScrollView;
    RecyclerView mSwipeTarget;
    HousingItem mRentalItem;
    View viewWaterMark;

    private final List<HousingLease.Room> mRooms = new ArrayList<>();
    private CommonAdapter<HousingLease.Room> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.housing_info_detail);
    }

    @Override
    protected void initData() {
        HousingRentalItem item = (HousingRentalItem) getIntent().getSerializableExtra(HousingRentalItem.class.getSimpleName());
        mTitle.setText("租约详情");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        // Hidden until the reply arrives, so the unfilled rows and list are never shown.
        mScrollView.setVisibility(View.INVISIBLE);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<HousingLease.Room>(this, R.layout.function_customer_house_item_new, mRooms) {
            @Override
            protected void convert(ViewHolder holder, HousingLease.Room room, int position) {
                holder.setText(R.id.tv_name, room.getRoom_name());
                // The area gets a unit suffix; for example, a room_area of 50 is shown as "50 m²".
                holder.setText(R.id.tv_area, room.getRoom_area() + " m²");
            }
        };
        mSwipeTarget.setAdapter(mAdapter);

        Map<String, String> params = new HashMap<>();
        params.put("lease_id", item.getLease_id());
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/rent_lease/GetRentLeaseModel"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                HousingLease lease = JSONObject.parseObject(result.getRepData(), HousingLease.class);
                if (lease == null) {
                    return;
                }
                // Removes earlier rows so that a repeated reply replaces the summary instead of
                // adding to it.
                mRentalItem.removeAllViews();
                mRentalItem.addItemView("租约编号", lease.getLease_code());
                mRentalItem.addItemView("房源名称", lease.getRent_house_name());
                // Name and phone are joined by two spaces, the term is start, " 至 ", end, and the
                // rent price is followed by 元.
                mRentalItem.addItemView("承租人", lease.getTenant_name() + "  " + lease.getTenant_tel());
                mRentalItem.addItemView("租期", lease.getLease_start() + " 至 " + lease.getLease_end());
                mRentalItem.addItemView("月租金", lease.getRent_price() + "元");
                mRooms.clear();
                // A lease without rooms empties the list instead of keeping earlier rooms.
                if (lease.getRooms() != null) {
                    mRooms.addAll(lease.getRooms());
                }
                mAdapter.notifyDataSetChanged();
                mScrollView.setVisibility(View.VISIBLE);
            }
        }, true);
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Only the back id is handled here; other ids get nothing beyond the base class's
        // behaviour.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
