/*
 * newInstance stores the status filter in the arguments, initBundle reads it back, and putParams
 * sends it with every page request. Each row shows its own status through the STATES labels, and a
 * tap passes only the item id to the detail screen.
 */
package com.solnevex.funciton.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.solnevex.funciton.bean.ReadilyPhotoBean;
import com.solnevex.funciton.view.repairphoto.ReadilyPhotoDetailActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Map;

/**
 * One status tab of the casual photos (-1 all, 0 pending, 1 handled, 2 reviewed), 10 a page. A row
 * opens the detail; a change made there (result 10000) reloads the tab.
 */
public class ReadilyPhotoFragment extends StatusTabListFragment<ReadilyPhotoBean> {

    private static final String ARG_STATES = "states";
    /**
     * Indexed by an item's status: 0, 1 and 2 pick a label, and any other value shows nothing.
     */
    private static final String[] STATES = {"待处理", "已处理", "已审阅"};

    private int states;

    public static ReadilyPhotoFragment newInstance(int states) {
        ReadilyPhotoFragment f = new ReadilyPhotoFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_STATES, states);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // A fragment made without the argument gets -1, the "all" tab.
        states = bundle.getInt(ARG_STATES, -1);
    }

    @Override
    protected String url() {
        return "/api/CasualPicture/get_casualpicturepage";
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("states", "" + states);
    }

    @Override
    protected Class<ReadilyPhotoBean> itemClass() {
        return ReadilyPhotoBean.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.rp_list_item;
    }

    @Override
    protected void convert(ViewHolder holder, ReadilyPhotoBean item) {
        holder.setText(R.id.name, item.getCreated_user_name());
        holder.setText(R.id.rp_remark, StringUtils.doEmpty(item.getRemark()));
        holder.setText(R.id.time, DateUtil.formatString(item.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
        // The range check keeps a status such as 3 or -1 from indexing past the array; those rows
        // get an empty label.
        holder.setText(R.id.rp_state, item.getStates() >= 0 && item.getStates() < STATES.length ? STATES[item.getStates()] : "");
    }

    @Override
    protected Intent detailIntent(ReadilyPhotoBean item) {
        Intent intent = new Intent(getActivity(), ReadilyPhotoDetailActivity.class);
        // Only the id goes in the extras, under the key "id", not the whole record.
        intent.putExtra("id", item.getId());
        return intent;
    }
}
