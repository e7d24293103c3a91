/*
 * Carries the detail of one shared-resource order as a serializable bean of independent fields
 * with matching getters and setters and no other logic. Besides the order, requester, application
 * and invoice fields, it holds address, linkphone, two cancellation texts, alias, payment and the
 * flags is_official, ready_foruse and cancel_enabled, each exactly as set from outside.
 * order_amount and every time field are Strings here, whereas SharedResourceBean keeps the amount
 * as an int and four of its times as Object, so copying between the two needs conversion. Unset
 * Strings stay null, ints 0 and booleans false.
 */
package com.solnevex.funciton.bean.sharedresource;

import java.io.Serializable;

/**
 * 功能：共享资源详情bean
 */
public class SharedResourceDetail implements Serializable{

    private int resource_id;
    private String order_id;
    /**
     * The amount is kept as text, so it is stored exactly as supplied and no arithmetic or format
     * check happens in this class. Turning it into a number is left to the caller.
     */
    private String order_amount;
    private String created_user_name;
    private String contact;
    private String resource_name;
    private String address;
    private String linkphone;
    private int status;
    /**
     * cancel_tips and autocancel_tips are two separate plain strings. Neither is derived from
     * status or the time fields, so each holds only what its setter was given.
     */
    private String cancel_tips;
    private String autocancel_tips;
    private String paid_time;
    /**
     * These times are Strings, unlike the Object-typed cancel, confirm, refund and used times in
     * SharedResourceBean. Assigning one from that bean therefore needs an explicit conversion.
     */
    private String cancel_time;
    private String confirm_time;
    private String refund_time;
    private String used_time;

    /**
     * This accessor pair sits above the type_name field it reads, which is declared further down.
     * Member order does not affect Java name resolution, so moving the pair changes nothing.
     */
    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    private String alias;
    private String payment;
    private int payment_type;
    private int rent_mode;
    private String type_name;
    /**
     * Because the getter is named isIs_official, JavaBeans introspection reports the property as
     * is_official, matching the field. Renaming the getter to isOfficial would change the property
     * name to official.
     */
    private boolean is_official;
    /**
     * ready_foruse is an int, not a boolean, so any integer can be stored. When it is never set it
     * reads as 0.
     */
    private int ready_foruse;
    /**
     * cancel_enabled defaults to false, so isCancel_enabled returns false for any object whose
     * setter was never called.
     */
    private boolean cancel_enabled;
    private String order_content;
    private String company_id;
    private String company_name;
    private String apply_remark;
    private int payment_method;
    /**
     * As in SharedResourceBean, invoice_type does not limit which invoice fields may be filled;
     * each is set on its own.
     */
    private int invoice_type;
    private String invoice_name;
    private String invoice_code;
    private String invoice_bank_name;
    private String invoice_bank_code;
    private String invoice_company_address;
    private String invoice_company_tel;
    private String created_time;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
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

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCancel_tips() {
        return cancel_tips;
    }

    public void setCancel_tips(String cancel_tips) {
        this.cancel_tips = cancel_tips;
    }

    public String getAutocancel_tips() {
        return autocancel_tips;
    }

    public void setAutocancel_tips(String autocancel_tips) {
        this.autocancel_tips = autocancel_tips;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getUsed_time() {
        return used_time;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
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

    /**
     * The boolean getter uses the is prefix while other getters use get, so tools that follow
     * JavaBeans rules still pair it with setIs_official.
     */
    public boolean isIs_official() {
        return is_official;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

    public int getReady_foruse() {
        return ready_foruse;
    }

    public void setReady_foruse(int ready_foruse) {
        this.ready_foruse = ready_foruse;
    }

    public boolean isCancel_enabled() {
        return cancel_enabled;
    }

    public void setCancel_enabled(boolean cancel_enabled) {
        this.cancel_enabled = cancel_enabled;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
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
     * Like all setters here, it overwrites one field without validation, so null or an empty
     * string is kept as given.
     */
    public void setInvoice_company_tel(String invoice_company_tel) {
        this.invoice_company_tel = invoice_company_tel;
    }
}
