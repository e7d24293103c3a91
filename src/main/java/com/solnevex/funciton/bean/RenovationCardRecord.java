package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One renovation (construction_type 0) or construction (1) pass for one worker: the application it
 * belongs to, the worker, the linked licences and its state (audit_status 0 pending, 1 approved,
 * 2 refused, 3 issued, 4 taken back) with the IC card it was issued on.
 */
@Data
public class RenovationCardRecord implements Serializable {

    private int construction_id;
    private int construction_type;
    private int audit_status;
    private String company_name;
    private String apply_user_name;
    private String apply_user_tel;
    private String address;
    private String start_time;
    private String end_time;
    private String create_time;
    private List<String> licence_codes;
    private String name;
    private int sex;
    private String native_place;
    private String work_nature;
    private String id_number;
    private String positive_photo;
    private String other_photo;
    private String photo;
    private String audit_remark;
    private String owner_id;
    private String ic_card;
    private String ic_remark;
}
