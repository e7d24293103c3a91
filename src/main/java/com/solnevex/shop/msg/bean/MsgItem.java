package com.solnevex.shop.msg.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One message of the message list; msg_param is the message's target (MsgToBean JSON).
 */
@Data
public class MsgItem implements Serializable {

    private String msg_id;
    private String msg_title;
    private String msg_text;
    private String msg_param;
    private String type_image;
    private String created_time;
    /** 0 unread, 1 read. */
    private int is_read;
}
