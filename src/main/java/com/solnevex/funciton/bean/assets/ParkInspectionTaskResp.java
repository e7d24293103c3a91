package com.solnevex.funciton.bean.assets;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * One task (one date) of an inspection plan, with the progress of its assets.
 */
@Data
public class ParkInspectionTaskResp implements Serializable {

    private String taskId;
    private String planId;
    private String planName;
    private Date taskDate;
    /** The inspector. */
    private String userId;
    private String userName;
    /** 1 未开始, 2 巡检中, 3 已完成. */
    private int status;
    /** The assets' state: 1 正常, 2 待巡检, 3 故障. */
    private int stateAssetes;
    private int assetsCount;
    private int inspectedCount;
    private int faultCount;
}
