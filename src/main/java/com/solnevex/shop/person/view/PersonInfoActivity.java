/*
 * Shows the signed-in user's profile. initData fetches the user model from the park server, and
 * the success callback stores the user in shared preferences before filling the text views and the
 * round avatar. Tapping the name opens EditNameActivity with request code 2, and onActivityResult
 * fetches the whole profile again when that screen returns RESULT_OK. Tapping the avatar reads the
 * user back from preferences, so the full-screen image shows only after a fetch has saved a user
 * with a non-empty image. PersonInfoActivity_ViewBinding sends the back and avatar clicks to
 * limitClick.
 */
package com.solnevex.shop.person.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.OwnerOrg;
import com.solnevex.library.bean.OwnerPosition;
import com.solnevex.library.bean.OwnerRoles;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/mine_person/info")
public class PersonInfoActivity extends BaseActivity {


    @BindView(com.solnevex.park.person.R.id.title)
    TextView mTvTitle;

    @BindView(com.solnevex.park.person.R.id.head)
    ImageView head;
    @BindView(2131689809)
    TextView userName;
    @BindView(2131690032)
    TextView account;
    @BindView(2131690033)
    TextView email;
    @BindView(2131690034)
    TextView userNo;
    @BindView(2131690035)
    TextView userDept;
    @BindView(2131690036)
    TextView department;
    @BindView(2131690037)
    TextView positionName;
    @BindView(2131690038)
    TextView sysName;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.person.R.layout.user_info);
    }


    @Override
    protected void initData() {
        super.initData();

        mTvTitle.setText(getResources().getString(com.solnevex.park.person.R.string.person_info));
        getUserInfo();

        // The name opens the edit page (type 2); a saved name is read back from the server.
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonInfoActivity.this, EditNameActivity.class);
                intent.putExtra("name", userName.getText().toString());
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
            }
        });

        findViewById(com.solnevex.park.person.R.id.bg).setBackground(WaterMarkUtil.drawWhiteBitmap(this));
    }

    @Override
    @OnClick({2131689775, 2131689789})
    public void limitClick(View view) {
        super.limitClick(view);

        // Branches on the view id; only the back and avatar views reach here through the binding
        // class.
        if (view.getId() == com.solnevex.park.person.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.park.person.R.id.head) {
            // The preview uses the user cached by getUserInfo rather than the text on screen, so
            // with no cached user or an empty image URL the tap does nothing.
            User user = SharedPreferencesHelper.getUserFromPreferences(this);
            if (user != null && StringUtils.isNotEmpty(user.getUser_img())) {
                // Opens a one-image gallery: the tapped view is passed in and the only URL sits at
                // position 0.
                PicController picController = new PicController(this);
                picController.addView(view);
                picController.addImageUrls(user.getUser_img());
                picController.setPosition(0);
                picController.start();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed save from the name editor triggers a new fetch; a cancelled edit leaves
        // the shown profile as it is.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            getUserInfo();
        }
    }

    /**
     * Sends the request with no query parameters. On success the response's repData JSON is parsed
     * into a User, cached and then rendered, in that order, so the avatar click sees the same data
     * the screen shows.
     */
    private void getUserInfo() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/park_user/GetUserModel");

        Map<String, String> params = new HashMap<>();

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                User user = JSONObject.parseObject(result.getRepData(), User.class);
                SharedPreferencesHelper.saveUserToSP(PersonInfoActivity.this, user);
                initView(user);
            }
        }, true);
    }

    /**
     * A null user changes nothing. Each nested object (org, manager, position, roles) is checked
     * on its own, and a view whose source is missing keeps the text it had before.
     */
    private void initView(User user) {
        if (user != null) {
            account.setText(user.getUser_account());
            email.setText(user.getUser_email());

            userName.setText("" + user.getUser_name());
            userNo.setText("" + user.getJob_number());
            OwnerOrg ownerOrg = user.getOwner_org();
            if (ownerOrg != null) {
                userDept.setText(ownerOrg.getOrg_name());
            }
            // This view shows the manager's user name, not an organisation name.
            if (user.getOwner_manager() != null) {
                department.setText(user.getOwner_manager().getUser_name());
            }
            OwnerPosition ownerPosition = user.getOwner_position();
            if (ownerPosition != null) {
                positionName.setText("" + ownerPosition.getPosition_name());
            }

            List<OwnerRoles> ownerRoles = user.getOwner_roles();

            // Joins role names with "、": for roles A and B the buffer holds "A、B、", and the
            // substring drops the final separator to give "A、B".
            if (ownerRoles != null && ownerRoles.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (OwnerRoles roles : ownerRoles) {
                    sb.append(roles.getRole_name()).append("、");

                }
                if (!"".equals(sb.toString())) {
                    sysName.setText("" + sb.substring(0, sb.toString().length() - 1));
                }


            }


            // GlideUtils loads the image URL into the head view as a round icon.
            GlideUtils.loadImageRoundIcon(this, user.getUser_img(), head);
        }
    }
}
