package com.solnevex.funciton.bean.teamvisit;

import java.io.Serializable;

import lombok.Data;

/**
 * One team-visit application: who comes, when, whom they meet, and its audit state
 * (audit_status 0 pending, 1 agreed, 2 refused, 3 material to upload; is_talk 1 with a talk).
 */
@Data
public class TeamVisitorItem implements Serializable {

    private String visitor_team_apply_id;
    private String create_time;
    private String visitor_start_time;
    private String visitor_company;
    private String meeting_users;
    private int meeting_num;
    private String meeting_cars;
    private String meeting_name;
    private String meeting_tel;
    private String reception_name;
    private String meeting_emphasis;
    private String meet_remark;
    private int is_talk;
    private int audit_status;
    private String audit_user_name;
    private String audit_remark;
}
