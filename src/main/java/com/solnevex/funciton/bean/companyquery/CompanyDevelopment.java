/*
 * Gathers a company's development data: the two high-tech flags, staff and research figures, the
 * business model text, the supplier list and last year's finances. @Data generates the accessors.
 */
package com.solnevex.funciton.bean.companyquery;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A company's development profile.
 */
@Data
public class CompanyDevelopment {

    private String development_id;
    private int isNationalHighTec;
    private int isShenzhenHignTec;
    private String research_acreage;
    private String doctor_up_members;
    private String company_members_range;
    private String undergraduate_members_range;
    private String projects_services;
    private String businessChannels;
    private String profitModel;
    private String costStructure;
    /**
     * Starts as an empty list, so an instance built without suppliers yields an empty list rather
     * than null.
     */
    private List<CompanyDevelopmentSuppliers> suppliers = new ArrayList<>();
    private String lastyear_business_income;
    private String lastyear_total_assets;
    private String taxes_additional;
}
