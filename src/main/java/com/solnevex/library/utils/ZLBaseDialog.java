package com.solnevex.library.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.jd.operation.park.R;
import com.solnevex.library.widget.HorizontalProgressBar;
import com.solnevex.library.widget.pickview.LoopListener;

import java.util.List;

/**
 * The app's dialogs: tips (with a sub-title, or an input field), the logout confirmation, a picker
 * wheel, and the app update offer.
 */
public class ZLBaseDialog extends ZLDialog {

    public ZLBaseDialog(Context context) {
        super(context);
    }

    @Override
    public ZLBaseDialog builderSelectTipDialog() {
        super.builderSelectTipDialog();
        return this;
    }

    /** A tip with an input field showing hint; getEditText() reads it. */
    public ZLBaseDialog builderEditTipDialog(String hint) {
        build(R.layout.zl_dialog_tip);
        getEditText().setHint(hint);
        getEditText().setVisibility(View.VISIBLE);
        return this;
    }

    public ZLBaseDialog builderExitLogin() {
        build(R.layout.zl_dialog_tip);
        setTitle(context.getString(R.string.lib_exit_login_tip));
        return this;
    }

    /** A picker wheel: setListItem fills it, setScollListener hears where it stops. */
    public ZLBaseDialog buildWheelDialog() {
        build(R.layout.zl_dialog_wheel);
        return this;
    }

    /**
     * The update offer. An optional update (upgradeType 1) can be skipped: that stores key under
     * "apkUpdate", so the same release is not offered again. A forced one (2) can't be closed, and
     * when the user asked for the update (activityType 2) there is nothing to skip either.
     */
    public ZLBaseDialog builderApkDialog(int activityType, int upgradeType, final String key) {
        build(R.layout.dialog_apk_update);
        boolean optional = upgradeType == 1 && activityType != 2;
        View skip = view.findViewById(R.id.apk_skip);
        skip.setVisibility(optional ? View.VISIBLE : View.GONE);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesHelper.put(context, "apkUpdate", key);
                dismiss();
            }
        });
        dialog.setCancelable(upgradeType != 2);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void setSubTitle(String subTitle) {
        showText(R.id.dialog_sub_title, subTitle);
    }

    public EditText getEditText() {
        return view.findViewById(R.id.dialog_edit);
    }

    public void setListItem(List<String> items, int index) {
        NumberPicker wheel = view.findViewById(R.id.dialog_wheel);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(false);
    }

    public void setScollListener(final LoopListener listener) {
        NumberPicker wheel = view.findViewById(R.id.dialog_wheel);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onItemSelect(newVal);
            }
        });
    }

    public HorizontalProgressBar getHpBar() {
        return view.findViewById(R.id.apk_progress);
    }

    public void setTitleAndContent(String title, String content) {
        setTitle(title);
        setContent(content);
    }

    /** The listener of the update button. */
    public void setUpdateGrade(View.OnClickListener listener) {
        view.findViewById(R.id.apk_update).setOnClickListener(listener);
    }
}
