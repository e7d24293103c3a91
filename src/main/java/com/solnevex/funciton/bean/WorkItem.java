package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One work order (a workflow instance) of GetProcessInstance; priority 0..2.
 */
@Data
public class WorkItem implements Serializable {

    private String instance_id;
    private String instance_code;
    private String process_name;
    private String node_name;
    private String created_time;
    private String created_user_name;
    private int priority;
}
