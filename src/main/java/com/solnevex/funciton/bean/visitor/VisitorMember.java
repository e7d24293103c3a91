package com.solnevex.funciton.bean.visitor;

import java.io.Serializable;

import lombok.Data;

/**
 * A staff member who can be (or was) notified of a team visit.
 */
@Data
public class VisitorMember implements Serializable {

    private String user_id;
    private String user_name;
    private String user_account;
}
