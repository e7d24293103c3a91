package com.solnevex.funciton.utils;

import android.content.Context;

import com.solnevex.library.bean.OwnerRoles;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedPreferencesHelper;

/**
 * The logged-in user's rights in asset management.
 */
public class AuthAssetsUtil {

    /** The role that administers the assets (inspection plans and the like). */
    public static final String ASSETS_ADMIN_ROLE = "资产管理员";

    /**
     * 1 when the logged-in user holds the asset admin role among its roles (owner_roles), else 0.
     */
    public static int getAssetsAdmin(Context context) {
        User user = SharedPreferencesHelper.getUserFromSP(context);
        if (user == null) {
            return 0;
        }
        if (user.getOwner_roles() != null) {
            for (OwnerRoles role : user.getOwner_roles()) {
                if (ASSETS_ADMIN_ROLE.equals(role.getRole_name())) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
