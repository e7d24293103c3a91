package com.solnevex.library.bean;

import lombok.Data;

/**
 * The sites of one environment (apptypeId 0 develop, 1 test, 2 production, 3 pre-production).
 */
@Data
public class EnvironmentBean {

    private int apptypeId;
    private String apiSite;
    private String weiXinSite;
    private String parkSite;
    private String oauthSite;
}
