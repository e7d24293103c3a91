/*
 * Fills the shared midnight-snack list with orders from the UserOrder page endpoint. Each row
 * shows who ordered what, the order number, the time and the total.
 */
package com.solnevex.funciton.view.midnightsnack;

import com.solnevex.funciton.bean.midnightsnack.SnackOrder;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 夜宵订单: the midnight-snack orders, newest first.
 */
public class MidnightSnackDataListActivity extends MidnightSnackListActivity<SnackOrder> {

    @Override
    protected String title() {
        return "夜宵订单";
    }

    @Override
    protected String path() {
        return "/solnevex-ultralight/api/UserOrder/getUserOrderPage";
    }

    @Override
    protected Class<SnackOrder> itemClass() {
        return SnackOrder.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.midnight_snack_list_item;
    }

    @Override
    protected void convert(ViewHolder holder, SnackOrder item) {
        holder.setText(R.id.name, item.getUserName() + "  " + item.getOrderContent());
        // The order number is shown with the 订单号 label in the content line.
        holder.setText(R.id.content, "订单号：" + item.getOrderNo());
        // createTime arrives as a string in PATTERN_YMD_HMS and is shown in PATTERN.
        holder.setText(R.id.time, DateUtil.formatString(item.getCreateTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
        // The raw totalAmount goes straight to formatDecimalDivide and gets a ¥ prefix, so any
        // unit conversion happens inside that helper.
        holder.setText(R.id.amount, "¥" + StringUtils.formatDecimalDivide(item.getTotalAmount()));
    }
}
