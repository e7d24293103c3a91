/*
 * Serializable carrier for the fields a push message uses to pick an app screen and the record it
 * opens. Lombok @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 消息跳转页面
 */
@Data
public class MsgToBean implements Serializable {
    /**
     * 链接到app的哪个界面
     */
    private String app_view;
    private String model_name;
    private String park_id;

    private String zl_msg_id;
    private String action_id;
    private String way_apply_id;
    private String info_id;
    private String sale_order_id;
    /**
     * 约众模块
     */
    private String crowd_id;
    private String crowd_support_id;
    private String pass_id;
    private String company_id;
    private String id;

    private String repairs_id;
    private String instance_sn;
    private String process_id;
    /**
     * order_id and orderId are separate fields, so Lombok generates both getOrder_id and
     * getOrderId.
     */
    private String order_id;

    private String url;
    /**
     * 访客邀请
     */
    private String visitor_apply_id;
    /**
     * 消息标题
     */
    private String body;
    /**
     * 销售订单
     */
    private String orderId;
    /**
     * 模块判断
     */
    private       int    resource_id;
}
