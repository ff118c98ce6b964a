/*
 * Feature states recomputed from the current choices; reusing TerminalConfItem keeps the selected
 * codes meaning the same as in the detail response.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 按所选特性算出的各特性状态
 */
public class ObdConfRuleResponse extends BaseResponse implements Serializable {

    public List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems;
}
