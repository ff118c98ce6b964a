/*
 * Result of recognising the back page of a vehicle licence: three plain strings, read through
 * getters only, with no setters.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 行驶证副页识别的返回
 */
public class LicenseBackResponse extends BaseResponse implements Serializable {

    // 号牌号码
    private String plateNum;
    // 核定载质量
    private String legalCapacity;
    // 整备质量
    private String baseQuality;

    public String getPlateNum() {
        return plateNum;
    }

    public String getLegalCapacity() {
        return legalCapacity;
    }

    public String getBaseQuality() {
        return baseQuality;
    }
}
