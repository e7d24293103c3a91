package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

import lombok.Data;

/**
 * A knowledge classification of an asset type (its articles are listed by KnowledgeActivity).
 */
@Data
public class Classification implements Serializable {

    private String classificationId;
    private String classificationName;
}
