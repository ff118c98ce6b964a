/*
 * Observable model for an install check holding the ESN, plate number, VIN, input and install
 * flags, team, smoke-sensor flag and installation info. Each setter notifies its own BR id.
 * Device-config visibility is derived: the stored field is used only while installationInfo is
 * null, and otherwise vehicleType decides it. For that reason setInstallationInfo also notifies
 * the visibility property.
 */
package com.ym.ecpark.sxia.mvvm.view.activity.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ym.ecpark.sxia.BR;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

public class InstallCheck extends BaseObservable {

    /**
     * 设备ESN号
     */
    private String esn;

    /**
     * 车牌号
     */
    private String plateNo;

    /**
     * VIN号
     */
    private String vin;

    /**
     * Its accessors are isInput and setInput, so the generated id is BR.input, not BR.isInput.
     */
    private boolean isInput;

    private boolean isInstall;

    /**
     * 安装队
     */
    private String team;

    /**
     * 是否安装smokeSensor
     */

    private int isInstallSmokeSensor;

    /**
     * 安装设备信息
     */
    private InstallationInfo installationInfo;

    /**
     * 设备配置的可见性,未有安装设备信息时使用,默认可见
     */
    private int deviceConfVisible=View.VISIBLE;

    @Bindable
    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
        notifyPropertyChanged(BR.esn);
    }

    @Bindable
    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        notifyPropertyChanged(BR.plateNo);
    }

    @Bindable
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
        notifyPropertyChanged(BR.vin);
    }

    @Bindable
    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
        notifyPropertyChanged(BR.input);
    }

    @Bindable
    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
        notifyPropertyChanged(BR.install);
    }

    @Bindable
    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
        notifyPropertyChanged(BR.team);
    }

    @Bindable
    public int getIsInstallSmokeSensor() {
        return isInstallSmokeSensor;
    }

    public void setIsInstallSmokeSensor(int isInstallSmokeSensor) {
        this.isInstallSmokeSensor = isInstallSmokeSensor;
        notifyPropertyChanged(BR.isInstallSmokeSensor);
    }

    @Bindable
    public InstallationInfo getInstallationInfo() {
        return installationInfo;
    }

    public void setInstallationInfo(InstallationInfo installationInfo) {
        this.installationInfo = installationInfo;
        // getDeviceConfVisible() depends on this value, so views bound to it are told too.
        notifyPropertyChanged(BR.installationInfo);
        notifyPropertyChanged(BR.deviceConfVisible);
    }

    @Bindable
    public int getDeviceConfVisible() {
        // Trace: with no info the stored value is returned (VISIBLE unless changed), vehicleType 2
        // gives VISIBLE, and any other type, such as 1, gives GONE.
        if (installationInfo==null){
            return deviceConfVisible;
        }else if (installationInfo.getVehicleType()==2){
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Once installationInfo is set, this stored value still changes and fires a notification, but
     * the getter ignores it.
     */
    public void setDeviceConfVisible(int deviceConfVisible) {
        this.deviceConfVisible = deviceConfVisible;
        notifyPropertyChanged(BR.deviceConfVisible);
    }
}
