/*
 * Shows the children of a CompanyMode passed in the launching Intent as a vertical list, and puts
 * a check image on the row whose id matches a second CompanyMode passed under the key "index".
 * initData uses the bound views, so it needs them in place. It copies the children into
 * repairItemLists. bindAdapter then builds the adapter over that same list. initEmptyView, which
 * must come after bindAdapter because it reads modelCommonAdapter, wraps the adapter, sets the
 * wrapper on the RecyclerView and attaches the click handler. Tapping a row opens a web page for
 * that row's id and closes this screen.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jd.operation.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.view.AndroidJsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SelectRepairSubListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private EmptyWrapper mEmptyWrapper;

    /**
     * companyMode supplies the rows. selectCompanyMode may be absent, and when present it decides
     * which row gets the check image.
     */
    private CompanyMode companyMode, selectCompanyMode;

    private ModelCommonAdapter modelCommonAdapter;

    /**
     * The adapter holds this same list object, and the click handler reads it by position. Filling
     * it before bindAdapter runs is what puts rows on screen.
     */
    private List<CompanyMode> repairItemLists = new ArrayList<>();

    private int state;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_repair_list);
    }

    @Override
    protected void initData() {
        title.setText("服务流程");
        companyMode = (CompanyMode) getIntent().getSerializableExtra(CompanyMode.class.getSimpleName());
        // When the "index" extra is missing this is null, and no row is marked.
        selectCompanyMode = (CompanyMode) getIntent().getSerializableExtra("index");
        state = getIntent().getIntExtra("state", 0);
        // companyMode must be in the Intent. A null or empty children list leaves repairItemLists
        // empty, so only the empty view appears.
        List<CompanyMode> list = companyMode.getChildren();
        if (list != null && list.size() > 0) {
            repairItemLists.addAll(list);
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindAdapter();
        initEmptyView();
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter is not set on the RecyclerView here; initEmptyView sets it through the
        // EmptyWrapper.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.item_select_repair_list, repairItemLists);
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        // Only the back id leads to an action: the base handler runs, then the screen finishes.
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == R.id.more) {

        }
    }

    @Override
    public void onRefresh() {
        // Rows come only from the Intent, so a pull just stops the refresh indicator at once.
        mSwipeToLoadLayout.setRefreshing(false);
    }

    private void initEmptyView() {
        // The wrapper, not modelCommonAdapter, goes on the RecyclerView, so the inflated view
        // reading 暂无流程 (no process) can stand in for an empty list.
        mEmptyWrapper = new EmptyWrapper<CompanyMode>(modelCommonAdapter);
        View empty = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT on both sides makes the empty view fill the whole list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        empty.setLayoutParams(params);
        TextView emptyTv = empty.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无流程");
        mEmptyWrapper.setEmptyView(empty);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent;
                LoginToken mToken = LoginUtils.getToken(SelectRepairSubListActivity.this);
                // The item id and the stored access token are joined into a relative path. For id
                // 42 and token abc it reads /Mine/NewOwnerOccupation?keyValue=42&token=abc before
                // getZLParkHttpUrl turns it into the full address.
                String mUrl = "/Mine/NewOwnerOccupation?keyValue=" + repairItemLists.get(position).getId() + "&token=" + mToken.getAccess_token();
                intent = new Intent(SelectRepairSubListActivity.this, AndroidJsActivity.class);
                intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
                intent.putExtra("title", "工单详情");
                // The web screen is started and the same Intent is set as result code 1 before
                // this screen finishes. The caller therefore receives that Intent as this screen's
                // result.
                startActivityForResult(intent, 1);
                setResult(1,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * The inner, non-static class reads the activity's selectCompanyMode each time a row is bound.
     */
    class ModelCommonAdapter extends CommonAdapter<CompanyMode> {

        public ModelCommonAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyMode item, int position) {
            holder.setText(R.id.title, item.getText());
            if (selectCompanyMode != null){
                // Ids are compared with equals, so a set selectCompanyMode needs a non-null id.
                // Every branch sets the image because rows are reused: resetting to 0 clears a
                // check mark left from an earlier row.
                if (selectCompanyMode.getId().equals(item.getId())){
                    holder.setImageResource(R.id.open_img, R.mipmap.select);
                }else {
                    holder.setImageResource(R.id.open_img, 0);
                }
            }else {
                holder.setImageResource(R.id.open_img, 0);
            }
        }
    }

}
