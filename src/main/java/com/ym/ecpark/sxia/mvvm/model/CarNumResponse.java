/*
 * Response carrying one recognized plate number as a String, plus the inherited BaseResponse
 * fields.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 车牌识别的返回
 */
public class CarNumResponse extends BaseResponse implements Serializable {

    // 车牌号
    private String plateNum;

    public String getPlateNum() {
        return plateNum;
    }
}
