package com.solnevex.funciton.view.worklist;

import com.solnevex.library.bean.User;

/**
 * 选择处理人 — the park's staff, filtered by the name typed; a tap returns RESULT_OK with the User under
 * "User".
 */
public class VisitWorkPickUpPeopleActivity extends SearchPickActivity<User> {

    @Override
    protected String title() {
        return "选择处理人";
    }

    @Override
    protected String hint() {
        return "请输入姓名";
    }

    @Override
    protected String path() {
        return "/solnevex-system/api/visitWorkOrder/getHandleUserList";
    }

    @Override
    protected String searchKey() {
        return "like_userName";
    }

    @Override
    protected Class<User> itemClass() {
        return User.class;
    }

    @Override
    protected String text(User user) {
        return user.getUser_name() + "  " + user.getUser_account();
    }
}
