package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A casual-photo report (随手拍): states 0 pending, 1 handled (work order), 2 reviewed (with the
 * park's reply); image_url is a JSON array text of RpImg; is_open tells whether it is public.
 */
@Data
public class ReadilyPhotoBean implements Serializable {

    private String id;
    private int states;
    private int type_id;
    private String remark;
    private String image_url;
    private String created_time;
    private String created_user_name;
    private String created_user_account;
    private String photo;
    private boolean is_open;
    private String processing_number;
    private String processing_user_name;
    private String processing_time;
    private String instance_id;
    private String reply;

    // written out: for a boolean named is_open Lombok would name them is_open()/set_open()
    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
