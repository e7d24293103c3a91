/*
 * Builds a repair order and submits it. The user adds assets to mAssets either by choosing from
 * the park's assets or by typing an asset number. Each added asset is checked against the others
 * by id, and tapping a listed asset removes it. The date, the repair user, the person in charge
 * and the state after repair are picked in dialogs. The repair result comes back from
 * AssetsWorkRepairResultActivity. submit needs at least one asset, posts every field, and on
 * success returns result code 10000 and closes.
 */
package com.solnevex.funciton.view.assets;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.assets.AssetsRecordResp;
import com.solnevex.funciton.callback.OnItemClickCallBack;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新增维修单: the assets repaired (chosen from the park's assets, or by their number), what was
 * done, when, at what cost, by whom, the assets' state afterwards and the repair result.
 */
@Route(path = "/assets_work_list_add/main")
public class AssetsWorkListAddActivity extends BaseFragmentActivity {

    /**
     * Request code for the repair-result screen, which also answers with 10000 as its result code.
     */
    private static final int REQUEST_RESULT = 10000;
    /**
     * The item at index i is sent as state i + 1, so 正常 is 1, 故障 is 2 and 报废 is 3.
     */
    private static final List<String> STATES = Arrays.asList("正常", "故障", "报废");

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.view_water_mark)
    LinearLayout viewWaterMark;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_repair_date)
    TextView tvRepairDate;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.tv_repair_user)
    TextView tvRepairUser;
    @BindView(R.id.tv_pic_user)
    TextView tvPicUser;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_repair_result)
    TextView tvRepairResult;
    @BindView(R.id.ll_repair_result)
    LinearLayout llRepairResult;

    /**
     * The assets on this order, shown by mAssetsAdapter. addAsset keeps their ids distinct.
     */
    private final List<AssetsRecordResp> mAssets = new ArrayList<>();
    private CommonAdapter<AssetsRecordResp> mAssetsAdapter;
    /**
     * Set only from the user picker. While it is null, submit sends an empty id.
     */
    private User mRepairUser;
    /**
     * Set only from the user picker. While it is null, submit sends an empty id.
     */
    private User mPicUser;
    /**
     * 0 until a state is picked, then 1 to 3 as mapped from STATES.
     */
    private int mState;

    @Override
    public void setRootView() {
        setContentView(R.layout.assets_work_list_add);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("新增维修单");
        mMore.setText("提交");
        viewWaterMark.setBackground(WaterMarkUtil.drawTransparentBitmap(this));
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAssetsAdapter = new CommonAdapter<AssetsRecordResp>(this, R.layout.assets_item, mAssets) {
            @Override
            protected void convert(ViewHolder holder, AssetsRecordResp item, int position) {
                holder.setText(R.id.tv_name, item.getAssetsName() + "（" + item.getAssetsNumber() + "）");
                // The right-hand label reads 移除 because tapping a row removes that asset.
                holder.setText(R.id.tv_state, "移除");
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.red_1));
            }
        };
        mAssetsAdapter.setOnItemClickListener(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Removes by the tapped position, then redraws the whole list.
                mAssets.remove(position);
                mAssetsAdapter.notifyDataSetChanged();
            }
        });
        swipeTarget.setAdapter(mAssetsAdapter);
    }

    @OnClick({R.id.more, R.id.back, R.id.ll_add, R.id.ll_scan, R.id.rl_repair_date, R.id.rl_repair_user,
            R.id.rl_pic_user, R.id.rl_state, R.id.rl_repair_result})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {
            submit();
        } else if (id == R.id.ll_add) {
            // An empty number means no asset number was given. findAssets then offers a picker
            // instead of adding an asset directly.
            findAssets("");
        } else if (id == R.id.ll_scan) {
            final ZLBaseDialog dialog = new ZLBaseDialog(this);
            dialog.builderEditTipDialog("请输入资产标签上的编号");
            dialog.setTitle("按资产编号添加");
            dialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Trimmed, so input of only spaces counts as empty and no request is sent.
                    String number = dialog.getEditText().getText().toString().trim();
                    if (StringUtils.isEmpty(number)) {
                        ToastUtils.toast("资产编号不能为空");
                    } else {
                        findAssets(number);
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.rl_repair_date) {
            // The date dialog opens on today's date.
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int month, int day) {
                    // DatePicker months are 0-based, hence month + 1. For example, month 0 and day
                    // 5 give …-01-05.
                    tvRepairDate.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.rl_repair_user || id == R.id.rl_pic_user) {
            // One handler serves both user fields. The flag chooses which field and which label
            // the picked user fills.
            getUsers(id == R.id.rl_repair_user);
        } else if (id == R.id.rl_state) {
            pick("维修后资产状态", STATES, new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Shifts the wheel index to the 1-based state code described at STATES.
                    mState = item + 1;
                    tvState.setText(STATES.get(item));
                }
            });
        } else if (id == R.id.rl_repair_result) {
            Intent intent = new Intent(this, AssetsWorkRepairResultActivity.class);
            // Sends the current result so that the next screen can preselect it.
            intent.putExtra("result", tvRepairResult.getText().toString());
            startActivityForResult(intent, REQUEST_RESULT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label changes only when the result screen confirmed with 10000 and data. Backing out
        // of that screen leaves the label as it was.
        if (requestCode == REQUEST_RESULT && resultCode == 10000 && data != null) {
            tvRepairResult.setText(data.getStringExtra("result"));
        }
    }

    /** A wheel of the names; 确定 reports the index it stopped on. */
    private void pick(String title, List<String> names, final LoopListener onPicked) {
        // An empty list shows a toast and opens no dialog, so onPicked is never called.
        if (names.isEmpty()) {
            ToastUtils.toast("暂无可选项");
            return;
        }
        // An array so the anonymous listeners can write to it. It starts at 0, the wheel's first
        // entry, so confirming without scrolling picks the first item.
        final int[] index = {0};
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.buildWheelDialog();
        dialog.setTitle(title);
        dialog.setListItem(names, 0);
        dialog.setScollListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                index[0] = item;
            }
        });
        dialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPicked.onItemSelect(index[0]);
            }
        });
        dialog.show();
    }

    private void addAsset(AssetsRecordResp asset) {
        // Linear search by id. A duplicate is refused with a toast, so adding the same asset
        // number twice leaves a single row.
        for (AssetsRecordResp a : mAssets) {
            if (a.getId().equals(asset.getId())) {
                ToastUtils.toast("该资产已添加");
                return;
            }
        }
        mAssets.add(asset);
        mAssetsAdapter.notifyDataSetChanged();
    }

    /** The park's assets to choose from, or (with a number) the asset of that number. */
    private void findAssets(final String number) {
        Map<String, Object> params = new HashMap<>();
        // Only page 1 with up to 100 rows is requested, so the picker lists at most 100 assets.
        params.put("eq_parkId", LoginUtils.getParkID(this));
        params.put("eq_assetsNumber", number);
        params.put("pageNo", 1);
        params.put("pageSize", "100");
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkAssetsRecord/getParkAssetsRecordAll");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                final Result<AssetsRecordResp> page = ZLJson.page(result.getRepData(), AssetsRecordResp.class);
                // No rows gives one of two toasts, depending on whether a number was typed.
                if (page.getRows() == null || page.getRows().isEmpty()) {
                    ToastUtils.toast(StringUtils.isEmpty(number) ? "暂无资产" : "未找到该资产");
                } else if (StringUtils.isNotEmpty(number)) {
                    // When a number was typed, only the first returned row is added.
                    addAsset(page.getRows().get(0));
                } else {
                    List<String> names = new ArrayList<>();
                    for (AssetsRecordResp a : page.getRows()) {
                        names.add(a.getAssetsName() + "（" + a.getAssetsNumber() + "）");
                    }
                    pick("选择维修资产", names, new LoopListener() {
                        @Override
                        public void onItemSelect(int item) {
                            // page is final, so the picker callback indexes the same rows the
                            // wheel listed.
                            addAsset(page.getRows().get(item));
                        }
                    });
                }
            }
        }, true);
    }

    private void getUsers(final boolean repairUser) {
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkAssetsRepair/getRepairUserAll");
        Map<String, Object> params = new HashMap<>();
        params.put("eq_parkId", LoginUtils.getParkID(this));
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // names and users are filled in the same order, so the wheel index selects the
                // matching User.
                final List<User> users = JSONObject.parseArray(result.getRepData(), User.class);
                List<String> names = new ArrayList<>();
                for (User u : users) {
                    names.add(u.getUser_name());
                }
                pick(repairUser ? "选择维修人" : "选择负责人", names, new LoopListener() {
                    @Override
                    public void onItemSelect(int item) {
                        if (repairUser) {
                            mRepairUser = users.get(item);
                            tvRepairUser.setText(mRepairUser.getUser_name());
                        } else {
                            mPicUser = users.get(item);
                            tvPicUser.setText(mPicUser.getUser_name());
                        }
                    }
                });
            }
        }, true);
    }

    private void submit() {
        // Only the asset list is required. Every other field is sent as it stands, even when
        // empty.
        if (mAssets.isEmpty()) {
            ToastUtils.toast("请选择维修资产");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (AssetsRecordResp a : mAssets) {
            ids.add(a.getId());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", LoginUtils.getParkID(this));
        params.put("assetsIds", ids);
        params.put("content", edContent.getText().toString().trim());
        // Sent exactly as the label shows it, which is yyyy-MM-dd once a date has been picked.
        params.put("repairDate", tvRepairDate.getText().toString());
        params.put("price", edPrice.getText().toString().trim());
        params.put("repairUserId", mRepairUser == null ? "" : mRepairUser.getUser_id());
        // The user names are taken from the labels that the pickers wrote.
        params.put("repairUserName", tvRepairUser.getText().toString());
        params.put("picUserId", mPicUser == null ? "" : mPicUser.getUser_id());
        params.put("picUserName", tvPicUser.getText().toString());
        // 0 when no state was picked.
        params.put("state", mState);
        params.put("stateDesc", tvState.getText().toString());
        params.put("repairResult", tvRepairResult.getText().toString());
        String url = SolneVexConfig.getGatewayUrl("/solnevex-assets/api/parkAssetsRepair/addParkAssetsRepair");
        NetHelper2.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("提交成功");
                // Reports result code 10000, without data, to the screen that opened this one.
                setResult(10000);
                finish();
            }
        }, true);
    }
}
