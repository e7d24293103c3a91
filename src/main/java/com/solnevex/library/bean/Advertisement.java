package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A splash ad; advert_file is the JSON text of its {@link AdvertFile}.
 */
@Data
public class Advertisement implements Serializable {

    private String id;
    private String advert_url;
    private String advert_file;
    private AdvertFile advertFile;
}
