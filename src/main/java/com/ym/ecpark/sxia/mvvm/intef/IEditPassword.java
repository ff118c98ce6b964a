package com.ym.ecpark.sxia.mvvm.intef;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

/**
 * 修改登录密码接口
 */
public interface IEditPassword {

    /**
     * 修改成功
     */
    void succeed(BaseResponse baseResponse);

    /**
     * 修改失败
     */
    void fail(String msg);
}
