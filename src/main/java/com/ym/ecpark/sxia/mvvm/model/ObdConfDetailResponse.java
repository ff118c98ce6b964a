/*
 * Terminal detail for OBD configuration; every field is public and read directly, and the nested
 * TerminalConfItem shape is reused by the rule and set responses.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * OBD终端详情：版本、协议、故障码数量和终端特性
 */
public class ObdConfDetailResponse extends BaseResponse implements Serializable {

    public ObdVersion obdVersion;
    public String obdProtocol;
    /**
     * Held as a string, not a number, so any arithmetic needs a parse first.
     */
    public String faultCodeNum;
    public List<TerminalConfItem> terminalConfItems;

    public static class ObdVersion implements Serializable {
        public String currentVersion;
        // 0：已是最新版本
        public int newest;
    }

    /**
     * 终端特性：key 名称，value 编号，selected 状态（1 未选，2 选中，3 保持，4 禁用）
     */
    public static class TerminalConfItem implements Serializable {
        public String key;
        public int value;
        public int selected;
    }
}
