package com.solnevex.funciton.bean.enterprise;

import java.io.Serializable;

import lombok.Data;

/**
 * A company visit record, or a company picked for a visit work order.
 */
@Data
public class EnterpriseItem implements Serializable {

    private String companyId;
    private String companyName;
    private String userName;
    private String visitTime;
    private boolean flag;
}
