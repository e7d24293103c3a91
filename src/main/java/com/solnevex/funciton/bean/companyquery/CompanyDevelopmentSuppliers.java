package com.solnevex.funciton.bean.companyquery;

import lombok.Data;

/**
 * An upstream supplier (supplier_type 1) or downstream buyer of a company.
 */
@Data
public class CompanyDevelopmentSuppliers {

    private int supplier_type;
    private String supplier_name;
    private String projecttype;
}
