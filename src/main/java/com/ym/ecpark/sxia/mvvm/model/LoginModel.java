/*
 * The logged-in user as returned by login and as kept locally; unlike the other responses it has
 * setters, so a stored copy can be filled or changed field by field.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 登录用户：登录接口的返回，也作为本地保存的用户信息。expireTime 为 token 过期时间（毫秒时间戳字符串）
 */
public class LoginModel extends BaseResponse implements Serializable {

    private String userId;
    private String account;
    private String token;
    private String expireTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Kept as a string, so comparing it with the current time needs a parse to long first; a null
     * or empty value cannot be parsed.
     */
    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
