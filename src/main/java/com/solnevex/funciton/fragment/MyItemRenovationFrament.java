package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.solnevex.funciton.bean.RenovationCardRecord;
import com.solnevex.funciton.view.renovation.RenovationCardDetailActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * One status tab of the renovation or construction passes: the arguments give the pass kind
 * ("audit_stconstruction_typeatus", as MyRenovationActivity/MyConstructionActivity write it:
 * 0 renovation, 1 construction) and the status ("audit_status"). 10 a page; a row opens the pass
 * detail, and a change made there (result 10000) or a return to the screen reloads the tab.
 */
public class MyItemRenovationFrament extends StatusTabListFragment<RenovationCardRecord> {

    private int constructionType;
    private int auditStatus;
    /** Set once the tab has loaded, so later returns to the screen reload it. */
    private boolean mLoaded;

    @Override
    protected void initBundle(Bundle bundle) {
        constructionType = bundle.getInt("audit_stconstruction_typeatus");
        auditStatus = bundle.getInt("audit_status");
    }

    @Override
    protected String url() {
        return "/api/VisitorConstructionApply/GetVisitorConstructionApplyPageList";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("construction_type", "" + constructionType);
        params.put("audit_status", "" + auditStatus);
    }

    @Override
    protected Class<RenovationCardRecord> itemClass() {
        return RenovationCardRecord.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.renovation_list_item;
    }

    @Override
    protected void convert(ViewHolder holder, RenovationCardRecord item) {
        holder.setText(R.id.name, item.getName() + "  " + item.getWork_nature());
        holder.setText(R.id.tv_company_name, item.getCompany_name());
        holder.setText(R.id.address, item.getAddress());
        holder.setText(R.id.time, DateUtil.formatString(item.getCreate_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
    }

    @Override
    protected Intent detailIntent(RenovationCardRecord item) {
        Intent intent = new Intent(getActivity(), RenovationCardDetailActivity.class);
        intent.putExtra(RenovationCardRecord.class.getSimpleName(), item);
        return intent;
    }

    @Override
    protected void onLoadData() {
        mLoaded = true;
        onRefresh();
    }

    @Override
    public void onResume() {
        boolean again = mLoaded && getUserVisibleHint();
        super.onResume();
        if (again) {
            onRefresh();
        }
    }
}
