/*
 * Builds one row per inspection item of an asset, each with a name and a value box. When isClock
 * is set, the boxes are enabled and every edit is written, trimmed, straight into its item object,
 * so the list the caller passed in holds the typed results. Otherwise the boxes are disabled and
 * only show the stored values. A header line reports that there are no items, shows the inspector
 * and time, or gives a prompt.
 */
package com.solnevex.funciton.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.funciton.bean.assets.AssetsCustomArray;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检项目: the inspection items of one asset of a task (argument mAssetsCustomArrays, the list the
 * activity submits). With isClock the values are typed in, into those same items; otherwise they
 * are shown.
 */
public class InspectionAssetsResultFragment extends ViewPagerFragment {

    private ParkTaskAssetsResp mResp;
    private List<AssetsCustomArray> mItems = new ArrayList<>();
    private boolean isClock;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frm_inspection_assets_result, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initBundle(Bundle bundle) {
        mResp = (ParkTaskAssetsResp) bundle.getSerializable("item");
        List<AssetsCustomArray> items = (List<AssetsCustomArray>) bundle.getSerializable("mAssetsCustomArrays");
        // A missing list keeps the empty default, which the header reports as having no inspection
        // items.
        if (items != null) {
            mItems = items;
        }
        isClock = bundle.getBoolean("isClock");
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        TextView tvDesc = parentView.findViewById(R.id.tv_desc);
        // The checks run in order: having no items wins over an inspector, and a non-empty
        // inspector id marks the asset as inspected.
        if (mItems.isEmpty()) {
            tvDesc.setText("该资产没有巡检项目");
        } else if (mResp != null && StringUtils.isNotEmpty(mResp.getPicUserId())) {
            tvDesc.setText("巡检人：" + mResp.getPicUserName() + "    巡检时间：" + DateUtil.format(mResp.getInspectTime(), DateUtil.PATTERN_YMD_HM));
        } else {
            tvDesc.setText(isClock ? "请填写各巡检项目的结果" : "尚未巡检");
        }
        LinearLayout contain = parentView.findViewById(R.id.ll_contain);
        for (final AssetsCustomArray item : mItems) {
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_inspection_result, contain, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(item.getName());
            EditText edValue = row.findViewById(R.id.ed_value);
            edValue.setText(item.getValue());
            edValue.setEnabled(isClock);
            // Read-only rows drop the hint, so empty values show blank.
            if (!isClock) {
                edValue.setHint("");
            }
            // The watcher is added after setText, so filling in the stored value does not write it
            // back.
            edValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The final loop variable ties each watcher to its own item; values are saved
                    // trimmed, so spaces alone become an empty value.
                    item.setValue(s.toString().trim());
                }
            });
            contain.addView(row);
        }
    }
}
