/*
 * Records one year's census figures for a company: income, assets, profit, taxes, employee count
 * and R&D spending. All of them are kept as strings, and @Data adds the accessors.
 */
package com.solnevex.funciton.bean.companyeconomic;

import java.io.Serializable;

import lombok.Data;

/**
 * A company's economic census of one year.
 */
@Data
public class CompanyEconomicItem implements Serializable {

    private String census_id;
    private String census_year;
    private String operating_income;
    private String total_assets;
    private String total_profit;
    private String taxes_total;
    private String employees;
    private String rd_expense;
}
