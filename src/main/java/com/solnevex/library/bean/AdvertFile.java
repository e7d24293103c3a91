package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The file of an ad: MIME type, URL, name, and the folder a downloaded video is saved in.
 */
@Data
public class AdvertFile implements Serializable {

    private String type;
    private String url;
    private String name;
    private String savePath;
}
