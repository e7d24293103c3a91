package com.solnevex.library.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One node of a location/organisation tree (GetLocationTree): id, label, value and its children.
 */
@Data
public class CompanyMode implements Serializable {

    private String id;
    private String text;
    private String value;
    private List<CompanyMode> children;
}
