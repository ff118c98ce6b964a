/*
 * Callbacks for device configuration results: a no-argument notice for each finished operation,
 * the OBD config response, a terminal config list, a fault refresh carrying a string sn, and an
 * error message.
 */
package com.ym.ecpark.sxia.mvvm.intef;

import com.ym.ecpark.sxia.mvvm.model.ObdConfDetailResponse;
import com.ym.ecpark.sxia.mvvm.model.SetObdConfResponse;

import java.util.List;

/**
 * 设备配置
 */
public interface IDeviceConf {

    /**
     * 充电桩状态
     */
    void checkState();

    void obdConf(SetObdConfResponse setObdConfResponse);

    void onError(String msg);
    /**
     * 清除故障
     */
    void clearFaults();
    /**
     * 刷新故障
     */
    void refFaults(String sn);

    /**
     * 终端列表
     */
    void getConfTerminal(List<ObdConfDetailResponse.TerminalConfItem> list);

    /**
     * 充电参数配置
     */
    void writeObd();

    /**
     * 系统参数升级
     */
    void upgradeObd();

}
