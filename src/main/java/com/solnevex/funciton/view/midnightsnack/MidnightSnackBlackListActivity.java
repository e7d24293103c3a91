/*
 * Supplies the black-list screen to the shared midnight-snack list: its title, gateway path, row
 * type and row binding. Paging, refresh and the empty view come from MidnightSnackListActivity.
 */
package com.solnevex.funciton.view.midnightsnack;

import com.solnevex.funciton.bean.midnightsnack.SnackBlackUser;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 黑名单: the users barred from ordering midnight snacks, with the reason.
 */
public class MidnightSnackBlackListActivity extends MidnightSnackListActivity<SnackBlackUser> {

    @Override
    protected String title() {
        return "黑名单";
    }

    @Override
    protected String path() {
        return "/solnevex-ultralight/api/MidnightSnack/getBlackListPage";
    }

    @Override
    protected Class<SnackBlackUser> itemClass() {
        return SnackBlackUser.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.midnight_snack_list_item;
    }

    @Override
    protected void convert(ViewHolder holder, SnackBlackUser item) {
        // Name and phone share one line, separated by two spaces.
        holder.setText(R.id.name, item.getUserName() + "  " + item.getUserPhone());
        holder.setText(R.id.content, "原因：" + item.getReason());
        // Create time is parsed with PATTERN_YMD_HMS and reformatted to PATTERN for display.
        holder.setText(R.id.time, DateUtil.formatString(item.getCreateTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
        // The shared row layout has an amount view, which is set to empty text for these rows.
        holder.setText(R.id.amount, "");
    }
}
