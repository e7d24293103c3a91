package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Part of the user model the server returns (see User).
 */
@Data
public class OwnerOrg implements Serializable {

    private String org_name;
}
