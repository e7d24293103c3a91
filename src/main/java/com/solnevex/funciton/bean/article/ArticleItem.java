/*
 * Carries one goods-release pass: the goods, the company and contact, and the time, place and
 * reason of release. Status stays a raw int, and @Data supplies the accessors.
 */
package com.solnevex.funciton.bean.article;

import java.io.Serializable;

import lombok.Data;

/**
 * 物品放行单: status 1 待放行, 3 已放行, 4 已过期, 5 已禁行.
 */
@Data
public class ArticleItem implements Serializable {

    private String pass_id;
    private String pass_goods;
    private String company_name;
    private String linkman;
    private String pass_time;
    private String pass_addr;
    private String pass_reason;
    private int status;
}
