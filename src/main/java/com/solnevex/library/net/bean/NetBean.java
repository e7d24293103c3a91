package com.solnevex.library.net.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The reply envelope of the user, park and gateway APIs: repCode 0 is success, repData holds the JSON
 * text of the data (object or array).
 */
@Data
public class NetBean implements Serializable {

    private int repCode;
    private String repMsg;
    private String repData;
}
