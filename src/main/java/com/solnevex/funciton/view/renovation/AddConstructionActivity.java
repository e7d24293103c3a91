package com.solnevex.funciton.view.renovation;

/**
 * 新增施工出入证: the pass application of AddRenovationActivity for construction passes.
 */
public class AddConstructionActivity extends AddRenovationActivity {

    @Override
    protected int constructionType() {
        return 1;
    }

    @Override
    protected String title() {
        return "新增施工出入证";
    }
}
