package com.solnevex.funciton.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Data;

/**
 * A patent of a company. otherReferences is the address of the patent's pdf.
 */
@Data
public class IntelPatent {

    private String title;
    private String applicationNumber;
    private String applicationDate;
    private String publicationNumber;
    private String publicationDate;
    private List<String> inventorStringList;
    private List<String> assigneestringList;
    private List<String> agency;
    @JSONField(name = "IPCDesc")
    private List<String> IPCDesc;
    @JSONField(name = "IPCList")
    private List<String> IPCList;
    private String legalStatusDesc;
    private String kindCodeDesc;
    /** The abstract ("abstract" is a Java keyword). */
    @JSONField(name = "abstract")
    private String patentAbstract;
    private String otherReferences;

    public String getAbstract() {
        return patentAbstract;
    }
}
