package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A room and how its holder relates to it (ralated_type 1 owner, 2 tenant; status 2 moved out).
 */
@Data
public class MyProperty implements Serializable {

    private String room_All_name;
    private String room_join_date;
    private int status;
    private String leasing_end_data;
    private int ralated_type;
}
