/*
 * Holds one string, exposed only through getVersion, with no other payload beyond BaseResponse.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 保存安装工单或车辆信息的返回：工单的新版本号
 */
public class UploadInstallInfoResponese extends BaseResponse implements Serializable {

    private String version;

    public String getVersion() {
        return version;
    }
}
