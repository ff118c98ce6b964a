package com.ym.ecpark.sxia.mvvm.intef;

import com.ym.ecpark.sxia.mvvm.model.LoginModel;

/**
 * 登陆接口
 */
public interface ILogin {
    /**
     * 登陆成功
     *
     * @param loginModel 用户model
     */
    void succeed(LoginModel loginModel);

    /**
     * 失败原因
     */
    void fail(String msg);
}
