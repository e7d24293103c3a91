package com.solnevex.funciton.bean.policy;

import java.io.Serializable;

import lombok.Data;

/**
 * The content of a policy: its name, department, declaration time and six sections.
 */
@Data
public class PolicyCCWItem implements Serializable {

    private String PEName;
    private String deptFullName;
    private String SETime;
    private String partition;
    private String overView;
    private String supportFrom;
    private String declareFiles;
    private String projectSource;
    private String projectAnalysis;
}
