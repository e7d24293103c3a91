/*
 * Base for a searchable picker screen: a subclass supplies the title, hint, request path, filter
 * key, item type and row text, and this class runs the list. initData builds the adapter over
 * mRows and loads once with the field's current text. initWidget makes every text change load
 * again. Each getRows posts the trimmed search text under searchKey to the gateway. On success it
 * refills mRows in place and tells the adapter to redraw.
 */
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A picker of the park's rows (gateway list), filtered by the name typed; a tap returns RESULT_OK
 * with the row under the simple name of its class.
 */
public abstract class SearchPickActivity<T extends Serializable> extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ed_search)
    EditText mEdSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    /**
     * Handed to the adapter when it is built, so it is only cleared and refilled, never replaced.
     * A new list would leave the adapter drawing the old one.
     */
    private List<T> mRows = new ArrayList<>();
    private CommonAdapter<T> mAdapter;

    protected abstract String title();

    protected abstract String hint();

    /** The gateway path of the list. */
    protected abstract String path();

    /** The filter the typed name is sent under. */
    protected abstract String searchKey();

    /**
     * Used both to parse the response rows and, through getSimpleName, as the result extra's key.
     * For example, a picker of User returns its row under "User".
     */
    protected abstract Class<T> itemClass();

    /**
     * Label drawn for one row.
     */
    protected abstract String text(T item);

    @Override
    public void setRootView() {
        setContentView(R.layout.search_list);
    }

    @Override
    protected void initData() {
        mTitle.setText(title());
        mEdSearch.setHint(hint());
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<T>(this, R.layout.address_select_item, mRows) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                holder.setText(R.id.text, text(item));
                // The shared row layout's selection tick is hidden, since a tap closes the screen
                // and no row stays selected.
                holder.setVisible(R.id.iv_select, false);
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent data = new Intent();
                // position indexes the same list the adapter draws from.
                data.putExtra(itemClass().getSimpleName(), mRows.get(position));
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mSwipeTarget.setAdapter(mAdapter);
        getRows();
    }

    @Override
    protected void initWidget() {
        mEdSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change of the text sends a new request with the new filter.
                getRows();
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

    private void getRows() {
        Map<String, Object> params = new HashMap<>();
        // The trimmed text, possibly empty, is the only parameter.
        params.put(searchKey(), mEdSearch.getText().toString().trim());
        String url = SolneVexConfig.getGatewayParkUrl(this, path());
        // Posted as a JSON body through NetHelper2. Only success is handled, so after a failure
        // the rows already shown stay.
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // clear followed by addAll keeps the adapter's reference valid;
                // notifyDataSetChanged then redraws every row.
                mRows.clear();
                mRows.addAll(ZLJson.list(result.getRepData(), itemClass()));
                mAdapter.notifyDataSetChanged();
            }
        }, false);
    }
}
