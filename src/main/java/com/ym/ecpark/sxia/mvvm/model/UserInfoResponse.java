/*
 * Name and service provider of the logged-in user: two strings exposed through getters only.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 登录用户的相关信息
 */
public class UserInfoResponse extends BaseResponse implements Serializable {

    // 姓名
    private String name;
    // 所属服务商
    private String serviceProvider;

    public String getName() {
        return name;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }
}
