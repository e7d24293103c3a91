package com.solnevex.login.presenter;

import com.solnevex.login.view.LoginNewActivity;

/**
 * The login calls of the new login screen: the same as {@link LoginPresenter}'s.
 */
public class LoginNewPresenter extends LoginPresenter {

    public LoginNewPresenter(LoginNewActivity activity) {
        super(activity);
    }
}
