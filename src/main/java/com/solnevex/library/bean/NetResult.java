/*
 * Serializable result page holding paging counters and its item list, with Lombok-generated
 * accessors.
 */
package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class NetResult<T> implements Serializable{

    private int PageSize;
    private int CurrentPage;
    private int Total;
    private int PageCount;
    private List<T> Items;

}
