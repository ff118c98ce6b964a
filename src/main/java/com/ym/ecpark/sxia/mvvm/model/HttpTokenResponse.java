/*
 * Response with a token and its expiry, both Strings; callers must parse expireTime themselves and
 * handle null.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 刷新 token 的返回：新的 token 及其过期时间（毫秒时间戳字符串）
 */
public class HttpTokenResponse extends BaseResponse implements Serializable {

    private String token;
    private String expireTime;

    public String getToken() {
        return token;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
