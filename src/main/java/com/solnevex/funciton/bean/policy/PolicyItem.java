package com.solnevex.funciton.bean.policy;

import java.io.Serializable;

import lombok.Data;

/**
 * 政策申请: status 0 待受理, otherwise 已受理. mainID names its policy content (PolicyCCWItem).
 */
@Data
public class PolicyItem implements Serializable {

    private String policy_apply_id;
    private String PEName;
    private String linkman;
    private String telephone;
    private String company_name;
    private String created_time;
    private String orderNo;
    private String mainID;
    private int status;
}
