package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A photo or recording taken on the phone: url is its local file path.
 */
@Data
public class MultiMedia implements Serializable {

    private String url;

    public MultiMedia() {
    }

    public MultiMedia(String url) {
        this.url = url;
    }
}
