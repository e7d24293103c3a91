package com.solnevex.funciton.view.enterprise;

import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.funciton.view.worklist.SearchPickActivity;

/**
 * 选择企业 — the park's companies, filtered by the name typed; a tap returns RESULT_OK with the company
 * under "EnterpriseItem".
 */
public class SearchCompanyActivity extends SearchPickActivity<EnterpriseItem> {

    @Override
    protected String title() {
        return "选择企业";
    }

    @Override
    protected String hint() {
        return "请输入企业名称";
    }

    @Override
    protected String path() {
        return "/solnevex-system/api/visitWorkOrder/getCompanyList";
    }

    @Override
    protected String searchKey() {
        return "like_companyName";
    }

    @Override
    protected Class<EnterpriseItem> itemClass() {
        return EnterpriseItem.class;
    }

    @Override
    protected String text(EnterpriseItem item) {
        return item.getCompanyName();
    }
}
