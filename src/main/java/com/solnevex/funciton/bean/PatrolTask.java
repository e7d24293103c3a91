package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A patrol task: its name and how its points are punched (patrol_type 1 Bluetooth beacon, 2 NFC tag).
 */
@Data
public class PatrolTask implements Serializable {

    private String task_id;
    private String task_name;
    private int patrol_type;
}
