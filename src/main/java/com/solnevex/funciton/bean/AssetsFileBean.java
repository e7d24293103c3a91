package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A document attached to an asset: its file name and download address.
 */
@Data
public class AssetsFileBean implements Serializable {

    private String name;
    private String url;
}
