package com.solnevex.funciton.bean.marketing;

import java.io.Serializable;

import lombok.Data;

/**
 * A marketing customer (an intention) or one of the houses the customer reserved (room_*).
 */
@Data
public class MyCustomerItem implements Serializable {

    private String intention_id;
    private String user_name;
    private String mobile;
    private String assigned_time;
    private String demand_building;
    private String demand_area;
    private String room_name;
    private String building_name;
    private String room_area;
    private String reserve_time;
}
