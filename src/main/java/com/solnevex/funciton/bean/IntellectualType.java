package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A kind of company record (patent, trademark, pledge, ...) with the company's count of it; a kind
 * that groups others (administrative licences, penalties) lists them in sub_types.
 */
@Data
public class IntellectualType implements Serializable {

    private String property_type;
    private String property_typename;
    private int propertydata_count;
    private List<IntellectualType> sub_types;
}
