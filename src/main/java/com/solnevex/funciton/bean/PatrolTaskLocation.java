package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A location of a patrol record with its device, or a punch made there (patrol_time). append, canAppend,
 * battery and rssi are kept on the device: punched, and the device's beacon is in range.
 */
@Data
public class PatrolTaskLocation implements Serializable {

    private String location_id;
    private String location_name;
    private String device_id;
    private String device_name;
    private String device_sn;
    private String line_id;
    private String patrol_time;
    private boolean append;
    private boolean canAppend;
    private int battery;
    private int rssi;
}
