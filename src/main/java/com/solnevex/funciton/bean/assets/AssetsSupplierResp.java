package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

import lombok.Data;

/**
 * The supplier of an asset.
 */
@Data
public class AssetsSupplierResp implements Serializable {

    private String id;
    private String name;
}
