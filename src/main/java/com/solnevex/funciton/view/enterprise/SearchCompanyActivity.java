package com.solnevex.funciton.view.enterprise;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择企业 — the park's companies, filtered by the name typed; a tap returns RESULT_OK with the company
 * under "EnterpriseItem".
 */
public class SearchCompanyActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ed_search)
    EditText mEdSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    private List<EnterpriseItem> mCompanies = new ArrayList<>();
    private CommonAdapter<EnterpriseItem> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.search_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("选择企业");
        mEdSearch.setHint("请输入企业名称");
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<EnterpriseItem>(this, R.layout.address_select_item, mCompanies) {
            @Override
            protected void convert(ViewHolder holder, EnterpriseItem item, int position) {
                holder.setText(R.id.text, item.getCompanyName());
                holder.setVisible(R.id.iv_select, false);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent data = new Intent();
                data.putExtra(EnterpriseItem.class.getSimpleName(), mCompanies.get(position));
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSwipeTarget.setAdapter(mAdapter);
        getCompanies();
    }

    @Override
    protected void initWidget() {
        mEdSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getCompanies();
            }
        });
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void getCompanies() {
        Map<String, Object> params = new HashMap<>();
        params.put("like_companyName", mEdSearch.getText().toString().trim());
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/visitWorkOrder/getCompanyList");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mCompanies.clear();
                mCompanies.addAll(ZLJson.list(result.getRepData(), EnterpriseItem.class));
                mAdapter.notifyDataSetChanged();
            }
        }, false);
    }
}
