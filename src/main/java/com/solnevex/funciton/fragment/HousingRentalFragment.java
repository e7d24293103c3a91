/*
 * Pages rental reservations from the rent subscription endpoint by status and search text, showing
 * the booker, status label, house and viewing time on each row. The search text comes first from
 * the argument, then from onSearch, which also restarts the load.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;

import com.solnevex.funciton.bean.housingrental.HousingRentalItem;
import com.solnevex.funciton.view.housingrental.HousingRentalDetailActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * The rental reservations of one status (argument "type": -1 all, 0 to follow up, 1 signed, 2
 * refused), optionally matching a name or phone (argument "search"). A row opens the reservation
 * for the hosting activity's result 10000, which refreshes the lists.
 */
public class HousingRentalFragment extends PageListFragment<HousingRentalItem> {

    private String mSearch;

    /** Lists the reservations matching the text. */
    public void onSearch(String search) {
        mSearch = search;
        // Restarts the list, so the next request carries the new text.
        onRefresh();
    }

    @Override
    protected String url() {
        return "/api/rent_subscribe/GetRentSubscribeApplyList";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The argument is used only while no text has been set; after onSearch even an empty
        // search replaces it. For example, argument 张 followed by onSearch("") sends an empty
        // search.
        if (mSearch == null && getArguments() != null) {
            mSearch = getArguments().getString("search");
        }
        // No arguments, or no type key, means -1, all statuses.
        params.put("rent_status", "" + (getArguments() == null ? -1 : getArguments().getInt("type", -1)));
        params.put("search", mSearch == null ? "" : mSearch);
    }

    @Override
    protected Class<HousingRentalItem> itemClass() {
        return HousingRentalItem.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_housing_rental;
    }

    @Override
    protected void convert(ViewHolder holder, HousingRentalItem item) {
        holder.setText(R.id.tv_name, item.getSubscribe_user_name() + "  " + item.getSubscribe_user_tel());
        String status = "";
        // Statuses outside 0 to 2 leave the label empty.
        if (item.getRent_status() == 0) {
            status = "待跟进";
        } else if (item.getRent_status() == 1) {
            status = "已签约";
        } else if (item.getRent_status() == 2) {
            status = "拒绝签约";
        }
        holder.setText(R.id.tv_status, status);
        holder.setText(R.id.tv_house, item.getRent_house_name());
        holder.setText(R.id.tv_time, "看房时间：" + DateUtil.formatString(item.getLook_house_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
    }

    @Override
    protected void onItemClick(HousingRentalItem item) {
        Intent intent = new Intent(getActivity(), HousingRentalDetailActivity.class);
        intent.putExtra(HousingRentalItem.class.getSimpleName(), item);
        // The activity starts the screen, not the fragment, so result code 10000 reaches the
        // activity's onActivityResult.
        getActivity().startActivityForResult(intent, 10000);
    }
}
