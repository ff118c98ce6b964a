/*
 * Features already written to the terminal, plus its fault code count, in the same
 * TerminalConfItem shape as the detail response.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 终端已配置的特性和故障码数量
 */
public class SetObdConfResponse extends BaseResponse implements Serializable {

    public List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems;
    public String faultCodeNum;
}
