package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A patrol device (a beacon or an NFC tag) and the location it is bound to (GetDeviceList).
 */
@Data
public class PatrolDevice implements Serializable {

    private String device_id;
    private String device_sn;
    private String device_name;
    private int device_battery;
    private int device_type;
    private String location_id;
    private String location_name;
}
