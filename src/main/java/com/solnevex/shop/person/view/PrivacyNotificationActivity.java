/*
 * Lets the user flip four notification switches and open the system's app-details page. initData
 * reads the receive and display flags from SP and shows them on their switches. A click on a
 * switch inverts the matching boolean and pushes it to the SwitchView; for those same two flags it
 * also writes the value back to SP. The app-receive and short-receive flags start false on each
 * creation and change only in memory. PrivacyNotificationActivity_ViewBinding forwards clicks from
 * every bound view to limitClick.
 */
package com.solnevex.shop.person.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.SP;
import com.solnevex.library.widget.SwitchView;

public class PrivacyNotificationActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout mLlBack;
    @BindView(R.id.title)
    TextView mTvTitle;

    @BindView(2131690044)
    SwitchView mReceiveNotify;
    @BindView(2131690045)
    SwitchView mDisplayMsg;
    @BindView(2131690047)
    SwitchView mAppReceiveMessage;
    @BindView(2131690048)
    SwitchView mShortReceiveMessage;

    /**
     * 接受通知
     */
    private boolean isReceive;
    /**
     * 显示信息预览
     */
    private boolean isDisplay;
    /**
     * 次对话接受消息并提醒
     */
    private boolean isAppReceive;
    /**
     * 新信息提醒
     */
    private boolean isShortReceive;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.person.R.layout.user_privacy_notiy);
    }


    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getResources().getString(com.solnevex.park.person.R.string.privacy_notification));

        // Only these two flags are restored, so the other two switches keep their layout state
        // here.
        isReceive = SP.getReceive(this);
        isDisplay = SP.getDisplay(this);

        toggleSwitch(isReceive, mReceiveNotify);
        toggleSwitch(isDisplay, mDisplayMsg);
    }

    @Override
    @OnClick({2131689775, 2131690047, 2131690048, 2131690044, 2131690045, 2131690046})
    public void limitClick(View view) {
        super.limitClick(view);

        // Each switch branch inverts its flag first, so the switch and the saved value both get
        // the new state.
        if (view.getId() == com.solnevex.park.person.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.person.R.id.receive_notification_message) {
            isReceive = !isReceive;
            toggleSwitch(isReceive, mReceiveNotify);
            SP.putReceive(this, isReceive);
        } else if (view.getId() == com.solnevex.park.person.R.id.display_message_preview) {
            isDisplay = !isDisplay;
            toggleSwitch(isDisplay, mDisplayMsg);
            SP.putDisplay(this, isDisplay);
        } else if (view.getId() == com.solnevex.park.person.R.id.app_receive_message) {
            // This branch and the next update only the field and the switch; nothing is written to
            // SP.
            isAppReceive = !isAppReceive;
            toggleSwitch(isAppReceive, mAppReceiveMessage);

        } else if (view.getId() == com.solnevex.park.person.R.id.short_receive_message) {
            isShortReceive = !isShortReceive;
            toggleSwitch(isShortReceive, mShortReceiveMessage);

        } else if (view.getId() == com.solnevex.park.person.R.id.select_mgs_lin) {

            // Hands over to the system settings page for this app.
            openAppDetailSettings(this);
        }
    }

    /**
     * On API 9 (GINGERBREAD) and above it uses the APPLICATION_DETAILS_SETTINGS action with a
     * package URI for this app. On API 8 and below it names the settings app's InstalledAppDetails
     * activity and passes the package name as an extra. Every API level meets one of the two
     * conditions, so the intent always gets a target.
     */
    private void openAppDetailSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }


    /**
     * Passes the wanted state to SwitchView.toggleSwitch; callers pass the already inverted flag.
     */
    private void toggleSwitch(boolean isOpen, SwitchView switchView) {
        switchView.toggleSwitch(isOpen);
    }

}
