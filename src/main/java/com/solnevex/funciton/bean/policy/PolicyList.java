/*
 * Holds one page of policy applications together with the total page count.
 */
package com.solnevex.funciton.bean.policy;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A page of policy applications.
 */
@Data
public class PolicyList implements Serializable {

    private int pageCount;
    private List<PolicyItem> items;
}
