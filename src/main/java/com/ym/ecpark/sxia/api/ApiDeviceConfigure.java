package com.ym.ecpark.sxia.api;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.mvvm.model.FaultCodeResponse;
import com.ym.ecpark.sxia.mvvm.model.ObdConfDetailResponse;
import com.ym.ecpark.sxia.mvvm.model.ObdConfRuleResponse;
import com.ym.ecpark.sxia.mvvm.model.SetObdConfResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * OBD terminal configuration: detail, configured features, feature rules, write, faults and
 * upgrade.
 */
public interface ApiDeviceConfigure {

    // 终端详情
    @GET("/api/obdconf/detail")
    Call<ObdConfDetailResponse> getObdConfDetail(@Query("esn") String esn);

    // 已配置的终端特性
    @GET("/api/obdconf/info")
    Call<SetObdConfResponse> obdConfInfo(@Query("esn") String esn);

    /**
     * 终端特性规则，body 为 {"itemValues":[...]}
     */
    @POST("/api/obdconf/rule")
    Call<ObdConfRuleResponse> obdConfRule(@Body String body);

    /**
     * 写入终端特性，body 为 {"esn":...,"terminalConfs":[...]}
     */
    @POST("/api/obdconf/write")
    Call<BaseResponse> writeObdConf(@Body String body);

    // 故障码数量
    @GET("/api/obdconf/faults")
    Call<FaultCodeResponse> obdFaults(@Query("esn") String esn);

    // 清除故障码
    @GET("/api/obdconf/clearfaults")
    Call<BaseResponse> clearfaults(@Query("esn") String esn);

    // 检测终端状态
    @GET("/api/obdconf/detectstatus")
    Call<BaseResponse> detectUpStatus(@Query("esn") String esn);

    // 在线升级
    @GET("/api/obdconf/upgrade")
    Call<BaseResponse> upgradeObd(@Query("esn") String esn);

}
