package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The park a user belongs to.
 */
@Data
public class OwnerPark implements Serializable {

    private String park_id;
    private String park_name;
}
