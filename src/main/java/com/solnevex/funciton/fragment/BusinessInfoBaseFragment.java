/*
 * Pages a company's records of one property type from the intellectual property list endpoint as
 * raw JSON objects, showing title, content and date on each row. A row shows its next arrow and
 * reacts to taps only when its own property_type maps to a detail screen through detailOf. For
 * screens other than the patent one, beanOf then picks the bean that the screen receives. The
 * company id and sub-type arrive as arguments through newInstance and are read back in initBundle
 * before the request is built.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.MyProperty;
import com.solnevex.funciton.bean.UserCardItem;
import com.solnevex.funciton.bean.businessinfo.BusiniessInfoBreakfaith;
import com.solnevex.funciton.bean.businessinfo.BusiniessInfoMortgage;
import com.solnevex.funciton.bean.businessinfo.BusiniessInfoPledge;
import com.solnevex.funciton.view.customerquery.CardDetailActivity;
import com.solnevex.funciton.view.customerquery.ChattelMortgageDetailsActivity;
import com.solnevex.funciton.view.customerquery.CompanyPatentDetailActivity;
import com.solnevex.funciton.view.customerquery.EquityPledgeDetailsActivity;
import com.solnevex.funciton.view.customerquery.LossOfTrustDetailActivity;
import com.solnevex.funciton.view.customerquery.PropertyDetailActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.Map;

/**
 * A company's records of one kind (the sub-type: patents, pledges, rooms, ...). A record of a kind
 * with a detail screen opens it: patents by their id, the others with the record itself.
 */
public class BusinessInfoBaseFragment extends PageListFragment<JSONObject> {

    private String mCompanyId;
    private String mSubType;

    /**
     * Position, state and propertyType are bundled too, though initBundle here reads only
     * companyId and subType.
     */
    public static Fragment newInstance(int position, int state, String companyId, String propertyType, String subType) {
        BusinessInfoBaseFragment fragment = new BusinessInfoBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("state", state);
        bundle.putString("companyId", companyId);
        bundle.putString("propertyType", propertyType);
        bundle.putString("subType", subType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        mCompanyId = bundle.getString("companyId");
        mSubType = bundle.getString("subType");
    }

    @Override
    protected String url() {
        return "/api/company_intellectual_property/GetIntellectualPropertyList";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("company_id", mCompanyId);
        // The request is filtered by the sub-type argument; each returned row carries its own
        // property_type, which decides its detail screen.
        params.put("property_type", mSubType);
    }

    @Override
    protected Class<JSONObject> itemClass() {
        return JSONObject.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_business_info;
    }

    @Override
    protected void convert(ViewHolder holder, JSONObject item) {
        holder.setText(R.id.tv_title, item.getString("title"));
        holder.setText(R.id.tv_content, item.getString("content"));
        // Rows with null or empty content hide the content line.
        holder.setVisible(R.id.tv_content, StringUtils.isNotEmpty(item.getString("content")));
        holder.setText(R.id.tv_time, item.getString("date"));
        // The arrow is shown for exactly the types that onItemClick can open.
        holder.setVisible(R.id.ll_next, detailOf(item.getString("property_type")) != null);
    }

    @Override
    protected void onItemClick(JSONObject item) {
        Class<?> screen = detailOf(item.getString("property_type"));
        if (screen == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), screen);
        // Patents are passed as their property_type and data_id strings; every other type is
        // converted to its bean and passed whole.
        if (screen == CompanyPatentDetailActivity.class) {
            intent.putExtra("property_type", item.getString("property_type"));
            intent.putExtra("data_id", item.getString("data_id"));
        } else {
            Class<?> bean = beanOf(screen);
            // The bean must implement Serializable or this cast fails; for example, a pledge row
            // becomes a BusiniessInfoPledge under the extra key BusiniessInfoPledge.
            intent.putExtra(bean.getSimpleName(), (Serializable) item.toJavaObject(bean));
        }
        startActivity(intent);
    }

    private static Class<?> detailOf(String type) {
        // A missing property_type maps to no screen, since a switch on a null string would throw.
        if (type == null) {
            return null;
        }
        // Unknown types return null, which hides the arrow and makes a tap do nothing.
        switch (type) {
            case "patent":
                return CompanyPatentDetailActivity.class;
            case "pledge":
                return EquityPledgeDetailsActivity.class;
            case "mortgage":
                return ChattelMortgageDetailsActivity.class;
            case "breakfaith":
                return LossOfTrustDetailActivity.class;
            case "room":
                return PropertyDetailActivity.class;
            case "card":
                return CardDetailActivity.class;
            default:
                return null;
        }
    }

    /**
     * This is only reached for screens other than the patent one, so the final fallback serves
     * CardDetailActivity with UserCardItem.
     */
    private static Class<?> beanOf(Class<?> screen) {
        if (screen == EquityPledgeDetailsActivity.class) {
            return BusiniessInfoPledge.class;
        } else if (screen == ChattelMortgageDetailsActivity.class) {
            return BusiniessInfoMortgage.class;
        } else if (screen == LossOfTrustDetailActivity.class) {
            return BusiniessInfoBreakfaith.class;
        } else if (screen == PropertyDetailActivity.class) {
            return MyProperty.class;
        }
        return UserCardItem.class;
    }
}
