/*
 * Retrofit endpoints for the member session: login, logout, token refresh, permission query, user
 * detail and password change. POST calls with a body take a ready-made string.
 */
package com.ym.ecpark.sxia.api;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.mvvm.model.HttpTokenResponse;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.model.UserInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiMember {

    /**
     * Login fields; besides account and password there is a kaptcha value and a skipKaptcha flag.
     */
    String[] PARAMETER_LOGIN = new String[] {
            "account",
            "password",
            "kaptcha",
            "skipKaptcha"};

    /**
     * Field names for changing a password: the member id and the old and new passwords.
     */
    String[] PARAMETER_EDIT_PASSWORD = new String[]{
            "memberId",
            "oldPassword",
            "newPassword"};

    /**
     * 获取登录用户的相关信息
     */
    @GET("/api/personal/detail")
    Call<UserInfoResponse> getUserInfo(@Query("account") String account);

    /**
     * A path with a leading slash resolves from the host root, so this /oba3 path ignores any path
     * in the base URL, as do the /api paths.
     */
    @POST("/oba3/api/member/change-pwd")
    Call<BaseResponse> editPassword(@Body String body);

    /**
     * Sends no body or parameters; the reply is read as a plain BaseResponse.
     */
    @POST("/api/auth/permissions")
    Call<BaseResponse> getPermissions();

    // 退出登录接口
    @POST("/api/auth/logout")
    Call<BaseResponse> logout();

    // 登陆
    @POST("/api/auth/login")
    Call<LoginModel> login(@Body String body);

    // refresh token
    @POST("/api/auth/refresh-token")
    Call<HttpTokenResponse> refreshToken();

}
