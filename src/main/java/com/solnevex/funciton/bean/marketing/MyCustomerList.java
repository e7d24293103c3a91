package com.solnevex.funciton.bean.marketing;

import java.util.List;

import lombok.Data;

/**
 * A page of marketing customers.
 */
@Data
public class MyCustomerList {

    private int pageCount;
    private List<MyCustomerItem> items;
}
