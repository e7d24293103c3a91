package com.solnevex.shop.person.utils;

import android.app.Activity;

import com.jd.operation.park.R;
import com.solnevex.library.utils.ZLDialog;

/**
 * The "my" screens' confirmation: the confirm button (setConfirm) says what it does, cancel closes.
 */
public class ZLPersonDialog extends ZLDialog {

    public ZLPersonDialog(Activity activity) {
        super(activity);
    }

    public ZLPersonDialog builderConfirmDialog() {
        build(R.layout.zl_dialog_tip);
        return this;
    }
}
