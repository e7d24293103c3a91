package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

import lombok.Data;

/**
 * An accessory that belongs to an asset.
 */
@Data
public class EnclosureInfo implements Serializable {

    private String name;
    private String specifications;
    private String num;
    private String remarks;
}
