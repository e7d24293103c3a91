package com.solnevex.library.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * An uploaded file (a photo) by its address.
 */
@Data
public class FileBean implements Serializable {

    private String url;
}
