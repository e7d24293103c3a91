package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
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
 * 选择处理人 — the park's staff, filtered by the name typed; a tap returns RESULT_OK with the User under
 * "User".
 */
public class VisitWorkPickUpPeopleActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ed_search)
    EditText mEdSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    private List<User> mUsers = new ArrayList<>();
    private CommonAdapter<User> mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.search_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("选择处理人");
        mEdSearch.setHint("请输入姓名");
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<User>(this, R.layout.address_select_item, mUsers) {
            @Override
            protected void convert(ViewHolder holder, User user, int position) {
                holder.setText(R.id.text, user.getUser_name() + "  " + user.getUser_account());
                holder.setVisible(R.id.iv_select, false);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent data = new Intent();
                data.putExtra(User.class.getSimpleName(), mUsers.get(position));
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSwipeTarget.setAdapter(mAdapter);
        getUsers();
    }

    @Override
    protected void initWidget() {
        mEdSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getUsers();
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

    private void getUsers() {
        Map<String, Object> params = new HashMap<>();
        params.put("like_userName", mEdSearch.getText().toString().trim());
        String url = SolneVexConfig.getGatewayParkUrl(this, "/solnevex-system/api/visitWorkOrder/getHandleUserList");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mUsers.clear();
                mUsers.addAll(ZLJson.list(result.getRepData(), User.class));
                mAdapter.notifyDataSetChanged();
            }
        }, false);
    }
}
