/*
 * Assigns a rental reservation to a salesperson. initData loads the salesperson list with a GET
 * into mUsers, which is also the list the adapter draws. A tap on a row calls distribute, which
 * posts the reservation id together with that person's id. On success the screen sets result 10000
 * and closes.
 */
package com.solnevex.funciton.view.housingrental;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.housingrental.BusinessUser;
import com.solnevex.funciton.bean.housingrental.HousingRentalItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives a rental reservation (extra "HousingRentalItem") to the salesperson tapped; saved, it ends
 * with the result 10000.
 */
public class HousingDistributionActivity extends BaseActivity {

    /**
     * Read from the intent in initData; its reservation id is sent with every assignment.
     */
    private HousingRentalItem mItem;
    /**
     * The adapter is given this same list instance, so the list is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private final List<BusinessUser> mUsers = new ArrayList<>();
    private CommonAdapter<BusinessUser> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.housing_distribution);
    }

    @Override
    protected void initData() {
        mItem = (HousingRentalItem) getIntent().getSerializableExtra(HousingRentalItem.class.getSimpleName());
        ((TextView) findViewById(R.id.title)).setText("分配业务员");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<BusinessUser>(this, R.layout.item_business_user, mUsers) {
            @Override
            protected void convert(ViewHolder holder, BusinessUser user, int position) {
                holder.setText(R.id.user_name, user.getUser_name());
                holder.setText(R.id.user_tel, user.getUser_tel());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mUsers directly, and this matches the adapter because both use
                // the one list.
                distribute(mUsers.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(mAdapter);
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl("/api/rent_subscribe/GetBusinessUserList"), null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // parseArray can return null; the list is cleared either way, so the screen ends
                // up empty instead of keeping old rows.
                List<BusinessUser> users = JSONObject.parseArray(result.getRepData(), BusinessUser.class);
                mUsers.clear();
                if (users != null) {
                    mUsers.addAll(users);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    /**
     * Sends two string fields: rent_subscribe_apply_id from the reservation and business_user_id
     * from the tapped row. Only the success callback sets the result and closes the screen, so
     * nothing here closes it when the request fails.
     */
    private void distribute(BusinessUser user) {
        Map<String, String> params = new HashMap<>();
        params.put("rent_subscribe_apply_id", mItem.getRent_subscribe_apply_id());
        params.put("business_user_id", user.getUser_id());
        NetHelper.reqPost(this, SolneVexConfig.getZLParkHttpUrl("/api/rent_subscribe/DistributionRentSubscribeApply"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("分配成功");
                setResult(10000);
                finish();
            }
        }, true);
    }
}
