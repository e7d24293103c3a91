package com.solnevex.funciton.bean.assets;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * An inspection plan: which assets are inspected, how often and by whom.
 */
@Data
public class ParkInspectionPlanResp implements Serializable {

    private String planId;
    private String planName;
    private String cycleDesc;
    private Date startDate;
    private Date endDate;
    private String userName;
    private int assetsCount;
}
