package com.solnevex.library.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A parking order: fees in yuan, serviceFeeTime the parked time in seconds.
 */
@Data
public class ParkCarOrderResp implements Serializable {

    private String outTradeNo;
    private String carNo;
    private String parkName;
    private String servicesTime;
    private long serviceFeeTime;
    private BigDecimal totalFee;
    private BigDecimal serviceFee;
    private BigDecimal deductFee;
}
