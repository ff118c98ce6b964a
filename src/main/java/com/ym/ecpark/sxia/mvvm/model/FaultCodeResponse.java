/*
 * Response with a single public String field that callers read directly, since there is no getter.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 故障码数量
 */
public class FaultCodeResponse extends BaseResponse implements Serializable {

    public String faultCodeNum;
}
