/*
 * Lists high-seas customers page by page from the national marketing endpoint, sending a fixed
 * status and an optional salesperson, and opens the customer detail on tap.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;

import com.solnevex.funciton.bean.marketing.MyCustomerItem;
import com.solnevex.funciton.view.marketing.MyCustomerDetailActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * The high-seas customers already given to a salesperson (of the salesperson in argument
 * "mSaleCharge" when not empty); a row opens the customer.
 */
public class AssignedFragment extends PageListFragment<MyCustomerItem> {

    /** The customers' status: 1 not given to anyone, 2 given. */
    protected String status() {
        // Subclasses can override this to list another status with the same url, layout and row
        // handling.
        return "2";
    }

    @Override
    protected String url() {
        return "/api/national_markting/GetHighSeasIntentions";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("status", status());
        // Missing arguments and a missing key both send an empty sale_charge rather than leaving
        // the key out.
        params.put("sale_charge", getArguments() == null ? "" : getArguments().getString("mSaleCharge", ""));
    }

    @Override
    protected Class<MyCustomerItem> itemClass() {
        return MyCustomerItem.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.function_my_customer_item;
    }

    @Override
    protected void convert(ViewHolder holder, MyCustomerItem item) {
        holder.setText(R.id.user_name, item.getUser_name());
        // The assignment time is parsed with the full date-time pattern and rendered again with
        // PATTERN_Y.
        holder.setText(R.id.time, DateUtil.formatString(item.getAssigned_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_Y));
    }

    @Override
    protected void onItemClick(MyCustomerItem item) {
        Intent intent = new Intent(getActivity(), MyCustomerDetailActivity.class);
        // The detail screen must read the item under the key MyCustomerItem, the class's simple
        // name.
        intent.putExtra(MyCustomerItem.class.getSimpleName(), item);
        startActivity(intent);
    }
}
