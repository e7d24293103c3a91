package com.solnevex.funciton.bean.companyquery;

import lombok.Data;

/**
 * An operation event of a park company (moved in, renewed, ...).
 */
@Data
public class EnterpriseOperationItem {

    private String operation_id;
    private String company_id;
    private String company_name;
    private String building_name;
    private String operation_type_name;
    private String operation_time;
}
