package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The latest release as CheckAppVer returns it. upgrade_type: 0 none, 1 optional, 2 forced;
 * apk_url is where the apk is downloaded from, md5_apk its checksum.
 */
@Data
public class Version implements Serializable {

    private int verison_code;
    private int upgrade_type;
    private String version_num;
    private String remark;
    private String md5_apk;
    private String apk_url;
}
