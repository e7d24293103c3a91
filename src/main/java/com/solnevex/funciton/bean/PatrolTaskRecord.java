package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One run of a patrol task (GetPatrolDetail, the patrol lists): status 1 进行中, 2 按时完成, 3 未完成,
 * 4 超时完成, 9 任务终止; maps are the task's locations, details the punches made.
 */
@Data
public class PatrolTaskRecord implements Serializable {

    private String record_id;
    private PatrolTask task;
    private int status;
    private String time_ranges;
    private List<PatrolTaskLocation> maps;
    private List<PatrolTaskLocation> details;
}
