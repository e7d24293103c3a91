/*
 * Fills the shared midnight-snack list with invoice records. It also overrides onItemClick, so
 * tapping a row opens its detail through ARouter with the invoice id.
 */
package com.solnevex.funciton.view.midnightsnack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.funciton.bean.InvoiceBillingDetail;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 夜宵发票: the invoices issued for midnight-snack orders; a row opens the invoice detail.
 */
public class MidnightSnackTicketActivity extends MidnightSnackListActivity<InvoiceBillingDetail> {

    @Override
    protected String title() {
        return "夜宵发票";
    }

    @Override
    protected String path() {
        return "/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordPage";
    }

    @Override
    protected Class<InvoiceBillingDetail> itemClass() {
        return InvoiceBillingDetail.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.midnight_snack_list_item;
    }

    @Override
    protected void convert(ViewHolder holder, InvoiceBillingDetail item) {
        holder.setText(R.id.name, item.getInvoiceTitle());
        // An invoiceType of 1 shows 企业; every other value shows 个人.
        holder.setText(R.id.content, item.getInvoiceType() == 1 ? "企业" : "个人");
        // createTime goes through DateUtil.format with only the output pattern, unlike the order
        // and black-list rows, which parse from PATTERN_YMD_HMS first.
        holder.setText(R.id.time, DateUtil.format(item.getCreateTime(), DateUtil.PATTERN));
        // The total gets a ¥ prefix after formatDecimalDivide, as in the order list.
        holder.setText(R.id.amount, "¥" + StringUtils.formatDecimalDivide(item.getTotalAmount()));
    }

    @Override
    protected void onItemClick(InvoiceBillingDetail item) {
        // The detail route gets the invoice id as the string extra "id", and navigation(this)
        // starts it from this activity.
        ARouter.getInstance().build(RoutePath.ROUTE_MIDNIGHT_SNACK_DETAIL).withString("id", item.getId()).navigation(this);
    }
}
