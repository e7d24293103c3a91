/*
 * A bottom-sheet dialog for choosing a location from a two-level tree loaded from the server. The
 * first tab lists top-level locations and the second lists the children of the chosen one.
 * getLocationTree fills mParentList. Tapping a top-level row copies its children into mChildList
 * and switches to tab 1. Tapping an unbound child dismisses the dialog and reports the choice
 * through CloseCallBack. The adapter renders only mShowList, so each tab change clears and refills
 * it and then notifies the adapter.
 */
package com.solnevex.funciton.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.park.function.R;
import com.solnevex.funciton.view.worklist.PatrolDeviceAdrActivity;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolAdrDialogFragment extends BaseDialogFragment {


    /**
     * tab
     */
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.line_tv_province)
    View mLineTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.line_tv_city)
    View mLineTvCity;
    @BindView(R.id.ll_city)
    RelativeLayout mLlCity;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.add_device_addr)
    LinearLayout mLlAdd;


    private AddressAdapter mAdapter;
    /**
     * mShowList is the list object handed to the adapter in initRv, so it must be changed in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private volatile List<CompanyMode> mParentList = new ArrayList<>();
    private volatile List<CompanyMode> mChildList = new ArrayList<>();
    private volatile List<CompanyMode> mShowList = new ArrayList<>();

    /**
     * Id of the chosen top-level location. It is sent as "parent_id" when adding an address and
     * reset to "" when the user goes back to the first tab.
     */
    private String mParentId;
    /**
     * Positions of the last picks in each tab, used to scroll back to them when a tab is reopened.
     */
    private int mParentIndex, mChildIndex;


    /**
     * Decides what a row tap means in initWidget. A successful getLocationTree always resets it
     * through setLineView, whatever the bundle supplied.
     */
    private int mTabIndex = 0; //0-province,1-city;
    /**
     * Id of the preselected child. The adapter highlights the matching row, and an empty value or
     * "0" means nothing is preselected.
     */
    private String mId;
    private CloseCallBack mCloseCallBack;

    /**
     * In this class onSuccess is called only from tab 1, so level is always 1 and value carries
     * the item's id.
     */
    public interface CloseCallBack {
        void onSuccess(String value, String text, int level);
    }


    public static PatrolAdrDialogFragment getInstance() {
        return new PatrolAdrDialogFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mTabIndex = bundle.getInt("tabIndex");
            mId = bundle.getString("id");
        }
    }

    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        Dialog dialog = null;
        if (mActivity != null) {
            LinearLayout mLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.frm_select_address, null);
            dialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mLayout);
            // Touches outside do not close the sheet, so the close button is the only way out
            // apart from picking a child.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.AnimBottom); //添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;  // 位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
            lp.height = height - height / 4;
            window.setAttributes(lp);
        }
        return dialog;
    }

    @OnClick({R.id.close, R.id.ll_province, R.id.ll_city, R.id.add_device_addr})
    @Override
    public void limitClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            super.limitClick(view);
            this.dismiss();
        } else if (id == R.id.ll_province) {
            setLineView(0);
            mShowList.clear();
            mShowList.addAll(mParentList);
            mSwipeTarget.scrollToPosition(mParentIndex);
            mAdapter.notifyDataSetChanged();
            // Going back to the first tab clears the parent, so an add started from there sends an
            // empty parent_id.
            mParentId = "";
        } else if (id == R.id.ll_city) {
            setLineView(1);
            mShowList.clear();
            // Reuses the children stored by notifyData or by the preselection in getLocationTree;
            // this tab only becomes visible after one of those has run.
            mShowList.addAll(mChildList);
            mSwipeTarget.scrollToPosition(mChildIndex);
            mAdapter.notifyDataSetChanged();
        } else if (id == R.id.add_device_addr) {
            Intent intent = new Intent(mContext, PatrolDeviceAdrActivity.class);
            intent.putExtra("parent_id", mParentId);
            // onActivityResult reloads the tree only when both the request code and the result
            // code are 10000.
            startActivityForResult(intent, 10000);
        }
    }

    @Override
    protected void initData() {
        // initRv must run first because the network callback in getLocationTree uses mAdapter.
        initRv();
        getLocationTree();
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mShowList, which is the adapter's own data.
                CompanyMode item = mShowList.get(position);
                if (mTabIndex == 0) {
                    mParentId = item.getId();
                    mParentIndex = position;
                    mTvProvince.setText(item.getText());
                    notifyData(item);
                } else if (mTabIndex == 1) {
                    // A non-empty value marks a location already bound to a device, so it cannot
                    // be picked and the dialog stays open.
                    if (StringUtils.isNotEmpty(item.getValue())) {
                        ToastUtils.toast("该地点已绑定设备");
                    } else {
                        mChildIndex = position;
                        mTvCity.setText(item.getText());
                        dismiss();
                        if (mCloseCallBack != null) {
                            mCloseCallBack.onSuccess(item.getId(), item.getText(), mTabIndex);
                        }
                    }
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Called with mTabIndex at 0, so the increment moves it to 1. If the item has no child list,
     * nothing changes and the user stays on the first tab, although the first tab's label already
     * shows the item's text.
     */
    private void notifyData(CompanyMode province) {
        if (province != null) {
            final List<CompanyMode> childList = province.getChildren();
            if (childList != null) {
                mLlCity.setVisibility(View.VISIBLE);
                mTabIndex++;
                setLineView(mTabIndex);
                mTvCity.setText("请选择");

                mChildList.clear();
                mShowList.clear();

                mChildList.addAll(childList);
                mShowList.addAll(childList);

                mAdapter.notifyDataSetChanged();

            }
        }
    }

    private void initRv() {
        // Each tab label is capped at a third of the screen width minus 30dp. For example, with
        // 1080px and 3x density, (1080 - 90) / 3 = 330px.
        int widthWithoutPadding = DensityUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mActivity, 30.0F);
        mTvProvince.setMaxWidth(widthWithoutPadding / 3);
        mTvCity.setMaxWidth(widthWithoutPadding / 3);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new AddressAdapter(mActivity, R.layout.address_select_item, mShowList);
        mSwipeTarget.setAdapter(mAdapter);


    }

    /**
     * Stores the tab index and shows only that tab's underline; any index other than 0 or 1 hides
     * both underlines.
     */
    public void setLineView(int index) {
        mTabIndex = index;
        mLineTvProvince.setVisibility(View.INVISIBLE);
        mLineTvCity.setVisibility(View.INVISIBLE);
        switch (index) {
            case 0:
                mLineTvProvince.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLineTvCity.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void getLocationTree() {
        Map<String, String> map = new HashMap<>();
        String url = SolneVexConfig.getZLParkHttpUrl("/api/pms_patrol/GetLocationTree");
        // Asks the server to include device binding, which fills each node's value; the response's
        // repData is parsed as an array of CompanyMode.
        map.put("with_device", "true");
        NetHelper.reqGet(mContext, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyMode> tree = JSONObject.parseArray(result.getRepData(), CompanyMode.class);
                if (tree != null) {
                    mParentList.clear();
                    mParentList.addAll(tree);

                    if (StringUtils.isEmpty(mId) || "0".equals(mId)) {
                        setLineView(0);
                        mShowList.clear();
                        mShowList.addAll(tree);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Tab 1 is selected before the search, so it stays selected even when no
                        // child matches mId.
                        setLineView(1);
                        // The labelled break stops both loops at the first matching child; a
                        // province without a child list is passed over; with no match the lists
                        // keep their previous contents.
                        done:
                        for (CompanyMode mode : tree) {
                            if (mode.getChildren() == null) {
                                continue;
                            }
                            for (CompanyMode child : mode.getChildren()) {
                                if (mId.equals(child.getId())) {
                                    mShowList.clear();
                                    mChildList.clear();
                                    mChildList.addAll(mode.getChildren());
                                    mShowList.addAll(mode.getChildren());
                                    mAdapter.notifyDataSetChanged();

                                    // Records the parent of the matched child, so an add started
                                    // from this tab is filed under it.
                                    mParentId = mode.getId();
                                    mTvProvince.setText(mode.getText());
                                    mTvCity.setText(child.getText());
                                    mLlCity.setVisibility(View.VISIBLE);
                                    setLineView(1);
                                    break done;
                                }
                            }
                        }
                    }


                }

            }
        });
    }


    /**
     * Renders rows from mShowList using CompanyMode text, with the mId match highlighted and bound
     * entries marked.
     */
    private class AddressAdapter extends CommonAdapter<CompanyMode> {

        private AddressAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyMode item, int position) {

            // Colour and check mark are reset on every bind because holders are recycled;
            // otherwise a highlight would carry over to other rows.
            holder.setVisible(R.id.iv_select, false);
            holder.setTextColorRes(R.id.text, R.color.violet_fm_1);
            if (StringUtils.isNotEmpty(mId) && mId.equals(item.getId())) {
                holder.setVisible(R.id.iv_select, true);
                holder.setTextColorRes(R.id.text, R.color.red_3);
            }
            // Same test as the click handler, so rows tagged "(已绑定)" are exactly the ones that are
            // refused on tap.
            if (StringUtils.isNotEmpty(item.getValue())) {
                holder.setText(R.id.text, item.getText() + "(已绑定)");
            } else {
                holder.setText(R.id.text, item.getText());
            }
        }
    }

    /**
     * Uses the bound view, so it only works after the layout has been bound.
     */
    public void setHideAdd() {
        mLlAdd.setVisibility(View.GONE);
    }


    public void setCloseCallBack(CloseCallBack callBack) {
        mCloseCallBack = callBack;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == 10000) {
            // Refetches the tree so a newly added address appears, then reapplies the tab and
            // preselection logic.
            getLocationTree();
        }
    }
}
