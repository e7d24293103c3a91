/*
 * Shows the inspection result of one task of a plan. initData reads planId and taskId, builds the
 * three lists, then starts two requests: getTasks fills the date panel and getTask resolves the
 * shown task. getTask takes the first returned row as mTask, rewrites taskId with its id, draws
 * the summary, and only then calls getTaskAssets, which loads the assets under the current filter.
 * Every later change runs through those two methods again: a date row, a returned date or a
 * finished inspection calls getTask, and a filter row calls getTaskAssets. The adapters read
 * taskId and filter to colour the chosen row, and isInspector reads mTask.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.bean.assets.ParkInspectionTaskResp;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.funciton.callback.OnItemClickCallBack;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.LinItemView;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡检结果: the assets of one task (one date) of a plan (extras planId and, optionally, taskId; none
 * takes the plan's latest task), filtered by their state. The date tab switches to another task
 * of the plan (its recent dates, or all through InspectionTaskScanActivity). An asset opens its
 * inspection; the inspector of the task fills in the assets still to inspect.
 */
public class InspectionPreviousPeriodActivity extends BaseFragmentActivity {

    /**
     * Request codes that tell the two result screens apart in onActivityResult; the result code it
     * accepts is a separate 10000 check.
     */
    private static final int REQUEST_DATE = 10000;
    private static final int REQUEST_INSPECT = 10001;
    /** The filter choices; the index is the asset state sent (0: all). */
    private static final List<String> FILTERS = Arrays.asList("全部", "正常", "待巡检", "故障");
    /**
     * Indexed like FILTERS: the asset adapter maps any state outside 1 to 3 to index 0, so only
     * indexes 0 to 3 are ever read.
     */
    private static final int[] STATE_COLOR = {Color.GRAY, Color.parseColor("#4C89FF"), Color.parseColor("#2ECC71"), Color.parseColor("#FFC460")};

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.cotent_date)
    TextView mCotentDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.cotent_filter)
    TextView mCotentFilter;
    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    @BindView(R.id.rv_item_result_data)
    RecyclerView mRvItemResultData;
    @BindView(R.id.rv_item_date)
    RecyclerView mRvItemDate;
    @BindView(R.id.ll_transparent)
    LinearLayout mTransparentLin;
    @BindView(R.id.ll_item_date)
    LinearLayout mllItemDate;
    @BindView(R.id.item_info_view)
    LinItemView itemInfoView;

    private String planId = "";
    /**
     * Stays the empty string until getTask gets a task back, then holds that task's id, so after a
     * successful load it names the task on screen.
     */
    private String taskId = "";
    /**
     * An index into FILTERS, sent unchanged as eq_state; it starts at 0.
     */
    private int filter;
    /**
     * Null until getTask receives at least one row; while it is null, isInspector is false, so no
     * asset opens for filling in.
     */
    private ParkInspectionTaskResp mTask;
    /**
     * These lists back the adapters, so they are cleared and refilled in place and never replaced.
     */
    private final List<ParkInspectionTaskResp> mDates = new ArrayList<>();
    private final List<ParkTaskAssetsResp> mAssets = new ArrayList<>();
    private CommonAdapter<ParkInspectionTaskResp> mDateAdapter;
    private CommonAdapter<ParkTaskAssetsResp> mAssetsAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.inspection_previous_period);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("巡检结果");
        planId = getIntent().getStringExtra("planId");
        // taskId is replaced only by a non-empty extra, so it keeps its empty default rather than
        // becoming null.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("taskId"))) {
            taskId = getIntent().getStringExtra("taskId");
        }
        initLists();
        // The two requests are independent and their callbacks can arrive in either order. The
        // date rows are highlighted again when showPanel notifies their adapter, so they follow a
        // taskId that getTask changes later.
        getTasks(true);
        getTask();
    }

    private void initLists() {
        mRvItemDate.setLayoutManager(new LinearLayoutManager(this));
        mDateAdapter = new CommonAdapter<ParkInspectionTaskResp>(this, R.layout.assets_item, mDates) {
            @Override
            protected void convert(ViewHolder holder, ParkInspectionTaskResp item, int position) {
                holder.setText(R.id.tv_name, DateUtil.format(item.getTaskDate(), DateUtil.PATTERN_Y));
                // Only the row whose id equals the current taskId is blue.
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, item.getTaskId().equals(taskId) ? R.color.blue : R.color.black));
                holder.setVisible(R.id.tv_state, false);
            }
        };
        mDateAdapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A date row only replaces taskId and closes the panel; getTask then reloads both
                // the summary and the asset list for that task.
                taskId = mDates.get(position).getTaskId();
                mLLContent.setVisibility(View.GONE);
                getTask();
            }
        });
        mRvItemDate.setAdapter(mDateAdapter);

        mRvItemResultData.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<String> filterAdapter = new CommonAdapter<String>(this, R.layout.assets_item, FILTERS) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_name, item);
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, position == filter ? R.color.blue : R.color.black));
                holder.setVisible(R.id.tv_state, false);
            }
        };
        filterAdapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row position is also the state sent. For example, 待巡检 at position 2 sends
                // eq_state 2, and 全部 sends 0. Only the assets reload; the task summary stays as it
                // is.
                filter = position;
                mCotentFilter.setText(FILTERS.get(position));
                mLLContent.setVisibility(View.GONE);
                getTaskAssets();
            }
        });
        mRvItemResultData.setAdapter(filterAdapter);

        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAssetsAdapter = new CommonAdapter<ParkTaskAssetsResp>(this, R.layout.item_assets_doc, mAssets) {
            @Override
            protected void convert(ViewHolder holder, ParkTaskAssetsResp item, int position) {
                LinItemView itemView = holder.getView(R.id.item_view);
                itemView.removeAllViews();
                // An asset with no record is drawn from an empty AssetsRecordResp, so the name,
                // number and address rows still appear instead of failing on null.
                AssetsRecordResp record = item.getAssetsRecordResp() == null ? new AssetsRecordResp() : item.getAssetsRecordResp();
                // For example, state 3 gives the label 故障 in STATE_COLOR[3]. State 0 or an unknown
                // state gives no label and the gray colour.
                int state = item.getState() >= 1 && item.getState() <= 3 ? item.getState() : 0;
                itemView.addItemView("资产名称", record.getAssetsName(), state == 0 ? "" : FILTERS.get(state), STATE_COLOR[state], true, false, false, false, null);
                itemView.addItemView("资产编号", record.getAssetsNumber());
                itemView.addItemView("安装位置", record.getInstalAddrName());
                itemView.addItemView("巡检人", StringUtils.isEmpty(item.getPicUserName()) ? "-" : item.getPicUserName());
            }
        };
        mAssetsAdapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ParkTaskAssetsResp item = mAssets.get(position);
                Intent intent = new Intent(InspectionPreviousPeriodActivity.this, InspectionAssetsDetailActivity.class);
                intent.putExtra("item", item);
                intent.putExtra("planId", planId);
                // the task's inspector fills in the assets not inspected yet; the others are shown
                intent.putExtra("isClock", isInspector() && StringUtils.isEmpty(item.getPicUserId()));
                // When the detail screen returns code 10000, onActivityResult calls getTask, which
                // refreshes the progress counts and the list.
                startActivityForResult(intent, REQUEST_INSPECT);
            }
        });
        mSwipeTarget.setAdapter(mAssetsAdapter);
    }

    private boolean isInspector() {
        User user = SharedPreferencesHelper.getUserFromSP(this);
        // True only when a task is loaded, a user is stored, and the stored user_id equals the
        // task's userId.
        return mTask != null && user != null && user.getUser_id() != null && user.getUser_id().equals(mTask.getUserId());
    }

    @OnClick({R.id.tv_date, R.id.ll_transparent, R.id.back, R.id.tab_date, R.id.tab_filter})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_transparent) {
            mLLContent.setVisibility(View.GONE);
        } else if (id == R.id.tab_date) {
            showPanel(true);
        } else if (id == R.id.tab_filter) {
            showPanel(false);
        } else if (id == R.id.tv_date) {
            mLLContent.setVisibility(View.GONE);
            // The picker receives the current plan and task. If it returns code 10000 with a
            // taskId extra, that task is shown.
            Intent intent = new Intent(this, InspectionTaskScanActivity.class);
            intent.putExtra("planId", planId);
            intent.putExtra("taskId", taskId);
            startActivityForResult(intent, REQUEST_DATE);
        }
    }

    /** Opens the drop-down of the dates or of the filters; the same tab again closes it. */
    private void showPanel(boolean dates) {
        // The panel counts as open for this tab only when it is visible and showing the same kind.
        // Example: with the filter list open, mllItemDate is GONE, so a tap on the date tab
        // switches the panel to dates; a second tap on the date tab finds it open and hides it.
        boolean open = mLLContent.getVisibility() == View.VISIBLE
                && mllItemDate.getVisibility() == (dates ? View.VISIBLE : View.GONE);
        mllItemDate.setVisibility(dates ? View.VISIBLE : View.GONE);
        mRvItemResultData.setVisibility(dates ? View.GONE : View.VISIBLE);
        mLLContent.setVisibility(open ? View.GONE : View.VISIBLE);
        // Both adapters are redrawn so the highlighted rows match the current taskId and filter.
        mDateAdapter.notifyDataSetChanged();
        mRvItemResultData.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, leaves the screen unchanged.
        if (resultCode != 10000) {
            return;
        }
        if (requestCode == REQUEST_DATE && data != null) {
            // If the date picker returns no data, taskId is kept and the same task is reloaded.
            taskId = data.getStringExtra("taskId");
        }
        if (requestCode == REQUEST_DATE || requestCode == REQUEST_INSPECT) {
            getTask();
        }
    }

    private Map<String, Object> taskParams() {
        // These are the plan, park and first page that getTasks and getTask share; the page size
        // is five rows.
        Map<String, Object> params = new HashMap<>();
        params.put("eq_planId", planId);
        params.put("eq_parkId", LoginUtils.getParkID(this));
        params.put("pageNo", 1);
        params.put("pageSize", "5");
        return params;
    }

    /** The plan's latest task dates, for the date tab. */
    private void getTasks(boolean show) {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkInspectionTask/getParkInspectionTaskAll");
        NetHelper2.reqPostJson(this, url, taskParams(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkInspectionTaskResp> page = ZLJson.page(result.getRepData(), ParkInspectionTaskResp.class);
                mDates.clear();
                mDates.addAll(page.getRows());
                mDateAdapter.notifyDataSetChanged();
            }
        }, show);
    }

    /** The chosen task (or the latest one) with its progress, then its assets. */
    private void getTask() {
        Map<String, Object> params = taskParams();
        // This is the shared query with eq_taskId added, and only the first row of the result is
        // used.
        params.put("eq_taskId", taskId);
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkInspectionTask/getParkInspectionTaskAll");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkInspectionTaskResp> page = ZLJson.page(result.getRepData(), ParkInspectionTaskResp.class);
                // With no rows, only the summary changes to the 暂无巡检任务 placeholder; mTask, taskId
                // and the asset list keep their earlier values.
                if (page.getRows() == null || page.getRows().isEmpty()) {
                    itemInfoView.removeAllViews();
                    itemInfoView.addItemView("巡检任务", "暂无巡检任务");
                    return;
                }
                mTask = page.getRows().get(0);
                // Taking the id from the row lets getTaskAssets and the date highlight use the
                // resolved task, even when taskId was empty before.
                taskId = mTask.getTaskId();
                showTask();
                // The assets are requested only after the task is resolved, because their query
                // needs its id.
                getTaskAssets();
            }
        }, false);
    }

    private void showTask() {
        // The date is formatted once and used for both the date tab and the summary row.
        String date = DateUtil.format(mTask.getTaskDate(), DateUtil.PATTERN_Y);
        mCotentDate.setText(date);
        itemInfoView.removeAllViews();
        itemInfoView.addItemView("巡检计划", mTask.getPlanName());
        itemInfoView.addItemView("巡检日期", date);
        itemInfoView.addItemView("巡检人", mTask.getUserName());
        // For example, 3 inspected of 10 with 1 fault reads 已巡检3/10，故障1.
        itemInfoView.addItemView("巡检进度", "已巡检" + mTask.getInspectedCount() + "/" + mTask.getAssetsCount() + "，故障" + mTask.getFaultCount());
    }

    private void getTaskAssets() {
        Map<String, Object> params = new HashMap<>();
        params.put("eq_taskId", taskId);
        params.put("eq_state", filter);
        params.put("pageNo", 1);
        // Only the first page of up to 100 assets is requested, and there is no paging on this
        // list.
        params.put("pageSize", "100");
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkTaskAssets/getParkTaskAssetsAll");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkTaskAssetsResp> page = ZLJson.page(result.getRepData(), ParkTaskAssetsResp.class);
                // Each response replaces the whole list, so a change of filter never mixes the
                // results of two states.
                mAssets.clear();
                mAssets.addAll(page.getRows());
                mAssetsAdapter.notifyDataSetChanged();
            }
        }, false);
    }
}
