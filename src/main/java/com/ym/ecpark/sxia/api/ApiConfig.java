/*
 * Retrofit interface for two server calls: an upgrade check, which POSTs a raw string body, and an
 * installation auth lookup, which passes a device esn as a query parameter.
 */
package com.ym.ecpark.sxia.api;

import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.UpdateInfoBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiConfig {

    /**
     * The two field names that go with the upgrade check: app version and package name.
     */
    String[] PARAMS_CHECK_UPDATE = new String[]{
            "appVer",
            "pkgName"};

    // 检查更新
    @POST("/api/app/upgrade")
    Call<UpdateInfoBean> checkUpgrade(@Body String body);

    // 鉴权接口
    @GET("/api/obdsetup/auth")
    Call<InstallAuthBean> getAuth(@Query("esn") String esn);

}
