package com.solnevex.library.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The paging envelope of the gateway API.
 */
@Data
public class Result<T> {

    private int total;
    private int totalPage;
    private List<T> rows = new ArrayList<>();
}
