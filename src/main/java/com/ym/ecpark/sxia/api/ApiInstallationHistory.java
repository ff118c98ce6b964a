/*
 * Retrofit endpoints for past installation records: a paged list fetched with a POSTed string body
 * and a single record's detail fetched by id.
 */
package com.ym.ecpark.sxia.api;

import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfoListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInstallationHistory {

    /**
     * The list filters are account, creation time, state and plate number, plus pageNum and
     * pageSize for paging.
     */
    String[] PARAMETER_RECORD_LIST = new String[]{
            "account",
            "createTime",
            "state",
            "plateNumber",
            "pageNum",
            "pageSize"};

    String[] PARAMETER_RECORD_DETAIL = new String[]{
            "id"};

    @POST("/api/record/list")
    Call<InstallationInfoListResponse> getRecordList(@Body String params);

    /**
     * Takes the single "id" field named in PARAMETER_RECORD_DETAIL as a query parameter.
     */
    @GET("/api/record/detail")
    Call<InstallationInfo> getRecordDetail(@Query("id") String id);

}
