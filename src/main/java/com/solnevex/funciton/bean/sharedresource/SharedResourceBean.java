/*
 * Holds one shared-resource order as a flat, serializable record with no logic beyond paired
 * getters and setters, so whatever code fills it decides every value. The fields fall into common
 * order keys, requester and timing data, application details and invoice details. None of them is
 * validated, derived from another or kept in step with another. Each accessor keeps the field's
 * snake_case spelling, so JavaBeans introspection reports the property under the field's own name:
 * getOrder_id gives the property order_id. Unset String and Object fields stay null and unset int
 * fields stay 0, so a status or type of 0 looks the same as one never assigned.
 */
package com.solnevex.funciton.bean.sharedresource;

import java.io.Serializable;

/**
 * 功能：共享资源列表实体类
 */
public class SharedResourceBean implements Serializable{

   //公用部分
    private String order_id;//订单id
    /**
     * resource_id is an int while order_id and park_id are Strings, so the identifiers are not
     * interchangeable without converting.
     */
    private int resource_id;//资源id
    private String park_id;//园区id
    private int order_type;//订单类型
    //发起方
    private String created_userid;//会员账号
    private String created_time;//创建时间
    private String created_user_name;//会员名称
    private String contact;//会员电话
    private int type_id;//资源分类id
    private String type_name;//资源分类名称
    private String resource_name;//资源名称
    private int status;//订单状态
    private String order_content;//订单内容
    private String start_time;//资源开始使用时间
    private String over_time;//资源结束使用时间
    private String paid_time;//付款时间
    /**
     * These four time fields are typed Object rather than String, so they hold whatever value is
     * given. A reader must check the runtime type before casting, and gets null if the setter was
     * never called.
     */
    private Object used_time;//资源使用时间
    private Object cancel_time;//取消时间
    private Object confirm_time;//确认时间
    private Object refund_time;//退款时间
    /**
     * payment_type and payment_method are separate ints with separate setters; nothing here ties
     * one to the other.
     */
    private int payment_type;//付费方式
    private int rent_mode;//租用方式
    private String cancel_reason;//取消原因
    //申请凭证
    private String company_id;//单位编号
    private String company_name;//单位名称
    private String apply_remark;//申请说明
    private int payment_method;//支付方式
    //发票
    private int invoice_type;//发票类型
    private String invoice_name;//发票抬头名称
    /**
     * The taxpayer code and the bank account number are stored as text, so leading zeros or
     * letters are kept exactly as given.
     */
    private String invoice_code;//纳税人识别码
    private String invoice_bank_name;//开户银行名称
    private String invoice_bank_code;//开户银行账号
    private String invoice_company_address;//公司地址
    private String invoice_company_tel;//公司电话

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getPark_id() {
        return park_id;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * This getter and its setter use a field declared further down. Java resolves fields by name
     * anywhere in the class body, so that position has no effect on these accessors.
     */
    public int getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(int order_amount) {
        this.order_amount = order_amount;
    }

    /**
     * The amount is an int here, so only whole numbers fit and an amount never set reads as 0.
     * SharedResourceDetail keeps a field with the same name as a String.
     */
    private int order_amount;//订单金额

    public String getCreated_userid() {
        return created_userid;
    }

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getCreated_user_name() {
        return created_user_name;
    }

    public void setCreated_user_name(String created_user_name) {
        this.created_user_name = created_user_name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    /**
     * Returns the stored Object unchanged, so its type depends entirely on the value last passed
     * to setUsed_time.
     */
    public Object getUsed_time() {
        return used_time;
    }

    public void setUsed_time(Object used_time) {
        this.used_time = used_time;
    }

    public Object getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(Object cancel_time) {
        this.cancel_time = cancel_time;
    }

    public Object getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(Object confirm_time) {
        this.confirm_time = confirm_time;
    }

    public Object getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(Object refund_time) {
        this.refund_time = refund_time;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getRent_mode() {
        return rent_mode;
    }

    public void setRent_mode(int rent_mode) {
        this.rent_mode = rent_mode;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    /**
     * invoice_type is a plain int with no allowed range enforced; any value, including 0 when
     * never set, is returned as stored.
     */
    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public String getInvoice_bank_name() {
        return invoice_bank_name;
    }

    public void setInvoice_bank_name(String invoice_bank_name) {
        this.invoice_bank_name = invoice_bank_name;
    }

    public String getInvoice_bank_code() {
        return invoice_bank_code;
    }

    public void setInvoice_bank_code(String invoice_bank_code) {
        this.invoice_bank_code = invoice_bank_code;
    }

    public String getInvoice_company_address() {
        return invoice_company_address;
    }

    public void setInvoice_company_address(String invoice_company_address) {
        this.invoice_company_address = invoice_company_address;
    }

    public String getInvoice_company_tel() {
        return invoice_company_tel;
    }

    /**
     * Like every setter in this class, it replaces the value without checks, so null or an empty
     * string is stored as is.
     */
    public void setInvoice_company_tel(String invoice_company_tel) {
        this.invoice_company_tel = invoice_company_tel;
    }
}
