package com.solnevex.funciton.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One attachment of a photo report: type 2 is a video, others an image.
 */
@Data
public class RpImg implements Serializable {

    private int type;
    private String url;
}
