package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

import lombok.Data;

/**
 * One of the results a repair of an asset can end with.
 */
@Data
public class RepairResultResp implements Serializable {

    private String id;
    private String name;
}
