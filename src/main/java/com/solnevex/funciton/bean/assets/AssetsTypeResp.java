package com.solnevex.funciton.bean.assets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The type of an asset: its knowledge classifications and the items an inspection of it fills in.
 */
@Data
public class AssetsTypeResp implements Serializable {

    private String typeId;
    private String typeName;
    private List<Classification> classifications = new ArrayList<>();
    private List<AssetsCustomArray> maintainArray = new ArrayList<>();
}
