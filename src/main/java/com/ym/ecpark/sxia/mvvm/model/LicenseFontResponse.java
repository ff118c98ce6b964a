/*
 * Result of recognising the main page of a vehicle licence: VIN, owner, model, engine number and
 * registration date, all read as strings through getters only.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 行驶证主页识别的返回
 */
public class LicenseFontResponse extends BaseResponse implements Serializable {

    // 车辆识别代号
    private String vin;
    // 所有人
    private String owner;
    // 品牌型号
    private String vehicleModel;
    // 发动机号码
    private String engine;
    // 注册日期 yyyy-MM-dd
    private String registerDate;

    public String getVin() {
        return vin;
    }

    public String getOwner() {
        return owner;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getEngine() {
        return engine;
    }

    /**
     * The date is handed back as the text the response carried and is not parsed here, so callers
     * needing a date value must parse it themselves.
     */
    public String getRegisterDate() {
        return registerDate;
    }
}
