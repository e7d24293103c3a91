package com.solnevex.funciton.bean.visitor;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One notification sent to staff for a team visit: when, and to whom (visitor_users_json, a JSON
 * array text, parsed into visitorMember by the list screen).
 */
@Data
public class VisitorMemberList implements Serializable {

    private String notification_id;
    private String visitor_team_apply_id;
    private String notification_time;
    private String notification_remark;
    private String visitor_users_json;
    private List<VisitorMember> visitorMember;
}
