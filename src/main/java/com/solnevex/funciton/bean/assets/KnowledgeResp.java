package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

import lombok.Data;

/**
 * An article of the asset knowledge base.
 */
@Data
public class KnowledgeResp implements Serializable {

    private String id;
    private String classificationId;
    private String title;
    private String content;
}
