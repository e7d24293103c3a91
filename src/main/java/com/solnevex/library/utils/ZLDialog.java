/*
 * build must run, through builderSelectTipDialog or a subclass builder, before any setter, show or
 * dismiss, because they all use dialog and view, which are null until then. Each build makes a
 * fresh Dialog and view, so settings from an earlier build are lost. The setters return this for
 * chaining.
 */
package com.solnevex.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jd.operation.park.R;

/**
 * A tip dialog: title, content, and a cancel and a confirm button. Cancel closes it; confirm runs
 * the caller's listener (which closes it when it should), or just closes it when none is set.
 */
public class ZLDialog {

    protected final Context context;
    protected Dialog dialog;
    protected View view;

    public ZLDialog(Context context) {
        this.context = context;
    }

    protected void build(int layout) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, because setContentView attaches the view to the dialog's
        // window.
        view = LayoutInflater.from(context).inflate(layout, null);
        dialog.setContentView(view);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // Both buttons close the dialog by default. Ids the layout lacks are skipped, so layouts
        // without the buttons still build.
        for (int id : new int[]{R.id.dialog_cancel, R.id.dialog_confirm}) {
            View button = view.findViewById(id);
            if (button != null) {
                button.setOnClickListener(close);
            }
        }
    }

    public ZLDialog builderSelectTipDialog() {
        build(R.layout.zl_dialog_tip);
        return this;
    }

    public ZLDialog setTitle(String title) {
        showText(R.id.dialog_title, title);
        return this;
    }

    public ZLDialog setContent(String content) {
        showText(R.id.dialog_content, content);
        return this;
    }

    public ZLDialog setCancel(int colorRes, String text) {
        showText(R.id.dialog_cancel, text).setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Replaces the default close listener, so the given listener must call dismiss itself if the
     * dialog should close.
     */
    public ZLDialog setConfirm(View.OnClickListener listener) {
        view.findViewById(R.id.dialog_confirm).setOnClickListener(listener);
        return this;
    }

    public ZLDialog setConfirm(String text, View.OnClickListener listener) {
        showText(R.id.dialog_confirm, text);
        return setConfirm(listener);
    }

    public ZLDialog setConfirm(int colorRes, String text, View.OnClickListener listener) {
        showText(R.id.dialog_confirm, text).setTextColor(ContextCompat.getColor(context, colorRes));
        return setConfirm(listener);
    }

    public void show() {
        dialog.show();
        // Width is four fifths of the screen: on a 1080 px wide screen, 864 px.
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Also makes the view visible, so text views hidden in the layout appear once they are given
     * text.
     */
    protected TextView showText(int id, String text) {
        TextView tv = view.findViewById(id);
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
        return tv;
    }
}
