/*
 * Request body that is only written, through setters, and never read back here, so every field
 * must be set before it is sent.
 */
package com.ym.ecpark.sxia.mvvm.model;

import java.io.Serializable;

/**
 * 提交安装记录（照片、备注与安装结果）的请求参数
 */
public class RecordInstallInfo implements Serializable {

    // 工单id
    private String id;
    // 工单版本号
    private String version;
    private String plateNumber;
    private String esn;
    // 照片，格式 code#url;code#url
    private String imgsUrl;
    private String remarks;
    private String authId;
    // 0：安装成功，1：安装失败
    private int state;

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setImgsUrl(String imgsUrl) {
        this.imgsUrl = imgsUrl;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
