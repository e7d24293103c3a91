/*
 * Holds the signed-in user's profile, organisation, position, roles, park and account flags as
 * parsed from the server; lombok's @Data adds the accessors, equals and hashCode.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The logged-in user as the server returns it.
 */
@Data
public class User implements Serializable {

    private String user_id;
    private String user_account;
    private String user_name;
    private String nick_name;
    private String user_img;
    private String user_email;
    private String user_desc;
    private String user_pwd;
    private String job_number;
    private OwnerPosition owner_position;
    /**
     * Another User of the same shape, so users may nest.
     */
    private User owner_manager;
    private List<OwnerRoles> owner_roles;
    private OwnerOrg owner_org;
    private boolean wx_bound;
    private boolean openFingerAuth;
    private OwnerPark owner_park;
}
