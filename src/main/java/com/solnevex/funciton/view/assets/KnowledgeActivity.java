/*
 * The screen supplies the hooks of AssetsPageListActivity: its title, the knowledge list endpoint,
 * one extra query parameter, the item class to parse, and two rows per item. It opens through its
 * ARouter path.
 */
package com.solnevex.funciton.view.assets;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.funciton.bean.assets.KnowledgeResp;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.widget.LinItemView;

import java.util.Map;

/**
 * The knowledge base articles of one classification (extra classId).
 */
@Route(path = "/knowledge_home/main")
public class KnowledgeActivity extends AssetsPageListActivity<KnowledgeResp> {

    @Override
    protected String title() {
        return "知识库";
    }

    @Override
    protected String url() {
        return SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkKnowledge/getParkKnowledgeAll");
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // classId is read from the intent each time the parameters are built; if the extra is
        // absent, the parameter value is null.
        params.put("eq_classificationId", getIntent().getStringExtra("classId"));
    }

    @Override
    protected Class<KnowledgeResp> itemClass() {
        return KnowledgeResp.class;
    }

    @Override
    protected void convert(LinItemView itemView, KnowledgeResp item) {
        itemView.addItemView("标题", item.getTitle());
        itemView.addItemView("内容", item.getContent());
    }
}
