package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One "对党说" item: to_party_status 0 待审核, 1 正常, 2 不通过, 3 隐藏; is_top 1 when pinned;
 * attachment_urls a JSON array of RpImg.
 */
@Data
public class PartyAuthBean implements Serializable {

    private String id;
    private String photo;
    private String nickname;
    private String content;
    private String created_time;
    private String attachment_urls;
    private int to_party_status;
    private int is_top;
}
