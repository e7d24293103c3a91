package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

import lombok.Data;

/**
 * A named value: an extra attribute of an asset, or an inspection item and its result.
 */
@Data
public class AssetsCustomArray implements Serializable {

    private String name;
    private String value;
}
