package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A phone number to call, with where it was shown (company and screen) when known.
 */
@Data
public class PrivateInfo implements Serializable {

    private String tel;
    private String companyId;
    private String source;

    public PrivateInfo(String tel) {
        this.tel = tel;
    }

    public PrivateInfo(String tel, String companyId, String source) {
        this.tel = tel;
        this.companyId = companyId;
        this.source = source;
    }

    /** Keeps only what a dialler takes (digits, +, *, #, comma), e.g. "0755-8888 6666" -> "075588886666". */
    public PrivateInfo buildTel() {
        if (tel != null) {
            tel = tel.replaceAll("[^0-9+*#,]", "");
        }
        return this;
    }
}
