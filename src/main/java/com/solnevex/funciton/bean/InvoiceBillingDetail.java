package com.solnevex.funciton.bean;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * An invoice issued for a midnight-snack order (gateway API): title and its type (1 company, else
 * person), amount in fen, payee, code, number, content and the PDF of the invoice.
 */
@Data
public class InvoiceBillingDetail implements Serializable {

    private String id;
    private String invoiceTitle;
    private int invoiceType;
    private double totalAmount;
    private Date createTime;
    private String companyName;
    private String invoiceCode;
    private String invoiceNumber;
    private String invoiceContent;
    private String pdfUrl;
}
