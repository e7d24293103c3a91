package com.solnevex.funciton.bean.assets;

import com.solnevex.funciton.bean.AssetsFileBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * One asset of the park's asset register (the assets service's record).
 */
@Data
public class AssetsRecordResp implements Serializable {

    private String id;
    private String assetsNumber;
    private String assetsName;
    private AssetsTypeResp assetsType;
    /** 1 正常, 2 故障, 3 报废; stateDesc is its text. */
    private int state;
    private String stateDesc;
    private String instalAddrName;
    private String propertyUnitName;
    private String picUserName;
    private Date enableTime;
    private BigDecimal purchasePrice;
    private String remarks;
    private String brandName;
    private String assetsModel;
    private String assetsSn;
    private String producerAddrName;
    private Date exFactoryTime;
    private Date warrantyTime;
    private AssetsSupplierResp assetsSupplier;
    private List<AssetsCustomArray> extendArray = new ArrayList<>();
    private List<EnclosureInfo> enclosureInfoArray = new ArrayList<>();
    private List<AssetsFileBean> assetsDoc = new ArrayList<>();
    /** The photos as JSON text: an array of {url}. */
    private String assetsPhoto;
}
