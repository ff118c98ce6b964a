/*
 * Holds the same install check fields as InstallCheck but as a plain holder: the getters carry no
 * @Bindable and the setters never call notifyPropertyChanged, so bound views do not refresh when a
 * value changes. It implements Serializable, but serializing an instance succeeds only if the
 * InstallationInfo it holds is serializable too.
 */
package com.ym.ecpark.sxia.mvvm.view.activity.model;

import androidx.databinding.BaseObservable;

import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

import java.io.Serializable;

/**
 * 車両安裝model
 */
public class NewInstallCheck extends BaseObservable implements Serializable {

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
   * The accessors drop the "is" prefix and are named isInput and setInput.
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


  public String getEsn() {
    return esn;
  }

  public void setEsn(String esn) {
    this.esn = esn;
  }

  public String getPlateNo() {
    return plateNo;
  }

  public void setPlateNo(String plateNo) {
    this.plateNo = plateNo;
  }

  public String getVin() {
    return vin;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  public boolean isInput() {
    return isInput;
  }

  public void setInput(boolean input) {
    isInput = input;
  }

  public boolean isInstall() {
    return isInstall;
  }

  public void setInstall(boolean install) {
    isInstall = install;
  }

  public String getTeam() {
    return team;
  }

  public void setTeam(String team) {
    this.team = team;
  }

  public int getIsInstallSmokeSensor() {
    return isInstallSmokeSensor;
  }

  public void setIsInstallSmokeSensor(int isInstallSmokeSensor) {
    this.isInstallSmokeSensor = isInstallSmokeSensor;
  }

  public InstallationInfo getInstallationInfo() {
    return installationInfo;
  }

  /**
   * Keeps the caller's InstallationInfo reference as given, so later changes to that object show
   * through this model.
   */
  public void setInstallationInfo(
      InstallationInfo installationInfo) {
    this.installationInfo = installationInfo;
  }
}
