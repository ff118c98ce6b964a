/*
 * Retrofit endpoints for the installation workflow. They cover vehicle class and brand lookups,
 * the region list, binding a plate number to a device esn, VIN and plate checks, saving oil and
 * temperature sensor settings, the detailed detection order and deleting an order. POST calls take
 * a ready-made string body, and GET calls pass each value as a query parameter. Retrofit leaves
 * out null query values, so a null isInstallSmokeSensor is simply not sent. The string arrays list
 * the field names for the VIN check and the two sensor settings.
 */
package com.ym.ecpark.sxia.api;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.mvvm.model.CarBrandInfo;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.VehicleClassInfo;
import com.ym.ecpark.sxia.mvvm.model.address.AddressListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInstall {

    /**
     * Two field names, device esn and vin, that go with the POSTed checkVin call.
     */
    String[] PARAMS_CHECK_VIN = new String[]{
            "esn",
            "vin"};

    /**
     * Six field names for the oil sensor settings: record id, esn, interface type and tank shape,
     * height and volume.
     */
    String[] PARAMS_CHECK_OILSENSECONF = new String[]{
            "id",
            "esn",
            "interfaceType",
            "oilTankShape",
            "oilTankHeight",
            "oilTankVolume"};

    /**
     * Temperature sensor fields: record id, esn, five numbered probe slots and the interface type.
     */
    String[] PARAMS_CHECK_TEMPSENSECONF = new String[]{
            "id",
            "esn",
            "probeNo1",
            "probeNo2",
            "probeNo3",
            "probeNo4",
            "probeNo5",
            "interfaceType"};

    // 获取车辆信息
    @POST("/api/common/findVehicleClass")
    Call<VehicleClassInfo> getVehicleClass(@Body String body);

    // 获取大区信息
    @POST("/api/region/getAllRegion")
    Call<AddressListResponse> getAddress();

    /**
     * 绑定车牌号
     * @param emissionStage 排放标准
     */
    @GET("/api/obdsetup/bind")
    Call<InstallationInfo> bindCar(@Query("esn") String esn, @Query("plateNumber") String plateNumber, @Query("ver") String ver, @Query("emissionStage") String emissionStage);

    /**
     * The brand lookup sends a raw string body, like getVehicleClass.
     */
    @POST("/api/common/findVehicleBrand")
    Call<CarBrandInfo> getCarBrand(@Body String body);

    /**
     * This POSTs a body to /vin and is a different endpoint from checkVinCode, which sends only
     * the vin as a query to /validatevin.
     */
    @POST("/api/obdsetup/vin")
    Call<BaseResponse> checkVin(@Body String body);

    /**
     * 检查车牌信息
     */
    @GET("/api/obdsetup/vehiclebindstate")
    Call<BaseResponse> checkPlateNo(@Query("esn") String esn, @Query("plateNumber") String plateNumber);

    /**
     * Checks a VIN by itself, with no device esn.
     */
    @GET("/api/obdsetup/validatevin")
    Call<BaseResponse> checkVinCode(@Query("vin") String vin);

    /**
     * 保存油量传感器配置
     */
    @POST("/api/obdsetup/oilsenseconf")
    Call<BaseResponse> checkOilsenseconf(@Body String body);

    /**
     * 保存温度传感器配置
     */
    @POST("/api/obdsetup/tempsenseconf")
    Call<BaseResponse> checkEmpsenseconf(@Body String body);

    /**
     * 详测工单
     * @param isInstallSmokeSensor 是否安装烟感
     */
    @GET("/api/obdsetup/detection")
    Call<InstallationInfo> examine(@Query("esn") String esn, @Query("plateNumber") String plateNumber, @Query("isInstallSmokeSensor") Integer isInstallSmokeSensor);

    /**
     * 删除安装工单
     */
    @GET("/api/obdsetup/delete_order")
    Call<BaseResponse> deleteInstall(@Query("id") String id, @Query("esn") String esn);

}
