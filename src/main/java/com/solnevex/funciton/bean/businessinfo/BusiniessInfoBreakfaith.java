/*
 * Keeps every field of the record as a string, named as the server sends it, so dates and case
 * numbers are not parsed here. Lombok's @Data adds the accessors.
 */
package com.solnevex.funciton.bean.businessinfo;

import java.io.Serializable;

import lombok.Data;

/**
 * A loss-of-trust (失信) record of a company.
 */
@Data
public class BusiniessInfoBreakfaith implements Serializable {

    private String name;
    private String orgno;
    private String executegov;
    private String executestatus;
    private String executeno;
    private String anno;
    private String liandate;
    private String publicdate;
    private String actionremark;
}
