package com.solnevex.funciton.bean.assets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * One asset of an inspection task and its result. picUserId (the inspector) is empty until it
 * has been inspected.
 */
@Data
public class ParkTaskAssetsResp implements Serializable {

    private String id;
    private String taskId;
    private String planId;
    private String planName;
    private Date taskDate;
    /** 1 正常, 2 待巡检, 3 故障. */
    private int state;
    private String picUserId;
    private String picUserName;
    private Date inspectTime;
    private List<AssetsCustomArray> maintainArray = new ArrayList<>();
    private AssetsRecordResp assetsRecordResp;
}
