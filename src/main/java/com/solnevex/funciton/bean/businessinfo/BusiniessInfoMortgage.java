/*
 * Holds one chattel mortgage entry with all values as strings, including the credit amount and the
 * term, so nothing is parsed here. @Data supplies the getters, setters, equals and hashCode.
 */
package com.solnevex.funciton.bean.businessinfo;

import java.io.Serializable;

import lombok.Data;

/**
 * A chattel mortgage of a company.
 */
@Data
public class BusiniessInfoMortgage implements Serializable {

    private String registNo;
    private String regDate;
    private String personType;
    private String personNo;
    private String creditKind;
    private String creditAmount;
    private String name;
    private String registOrg;
    private String term;
    private String scope;
    private String remark;
    private String address;
}
