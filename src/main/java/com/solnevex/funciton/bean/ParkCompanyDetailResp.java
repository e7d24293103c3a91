/*
 * Carries one park company's profile as it is received, and Lombok's @Data adds getters, setters,
 * equals and toString for every field. All values are kept as text, including capital, turnover
 * and employee count, so any number must be parsed by the code that reads it.
 */
package com.solnevex.funciton.bean;

import lombok.Data;

/**
 * A park company's details (gateway API).
 */
@Data
public class ParkCompanyDetailResp {

    private String id;
    private String companyName;
    private String companyShortName;
    private String userName;
    private String registeredCapital;
    private String companyType;
    private String certificatesType;
    private String companyOrgid;
    private String establishTime;
    private String annualTurnover;
    private String numberOfEmployees;
    private String industryLabel;
    private String productions;
    private String companyDesc;
    private String companyUrl;
    private String companyTel;
    private String companyEmail;
    private String companyAddress;
    private String scopeOfBusiness;
    private String fax;
    private String officeAddress;
}
