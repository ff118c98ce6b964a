package com.ym.ecpark.sxia.api;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.UploadInstallInfoResponese;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Device lookup by ESN, the install order's saves and the device unbind.
 */
public interface ApiCarInfo {

    // 根据esn获取设备及安装工单信息
    @GET("/api/carinfo/esninfo")
    Call<InstallationInfo> getEsnInfo(@Query("esn") String esn);

    /**
     * 保存安装工单：检测结果（InstallationInfo）或安装记录（RecordInstallInfo）
     */
    @POST("/api/carinfo/setupsave")
    Call<UploadInstallInfoResponese> setupSave(@Body String body);

    // 保存车辆信息
    @POST("/api/carinfo/savevehicleinfo")
    Call<UploadInstallInfoResponese> saveVehicleInfo(@Body String body);

    // 解绑设备
    @GET("/api/carinfo/unbind")
    Call<BaseResponse> unbindObd(@Query("esn") String esn);

}
