/*
 * Observable form model holding the device ESN, VIN and install address for binding a device to a
 * vehicle. Each setter stores its value and then calls notifyPropertyChanged with the BR id
 * generated from its @Bindable getter, which refreshes any views bound to that field.
 */
package com.ym.ecpark.sxia.mvvm.view.activity.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ym.ecpark.sxia.BR;

/**
 * 车辆绑定
 */
public class CarInfo extends BaseObservable {

    /**
     * 设备esn号码
     */
    private String esn;

    /**
     * vin
     */
    private String vinNum;

    /**
     * 安装地址
     */
    private String address;

    @Bindable
    public String getEsn() {
        return esn;
    }

    /**
     * The BR id comes from the getter's name, so renaming getEsn would change BR.esn and break
     * this call.
     */
    public void setEsn(String esn) {
        this.esn = esn;
        notifyPropertyChanged(BR.esn);
    }

    @Bindable
    public String getVinNum() {
        return vinNum;
    }

    public void setVinNum(String vinNum) {
        this.vinNum = vinNum;
        notifyPropertyChanged(BR.vinNum);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }
}
