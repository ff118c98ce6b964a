/*
 * Response describing one install job: an id plus three nested groups of String values for vehicle
 * data, detection items and photos. The outer object only hands out these groups. Each group is a
 * flat set of private Strings with getters, and has no setters or logic. Any group or value never
 * assigned stays null, so callers must test for null before reading.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 安装鉴权：本次安装要填写的车辆信息、要检测的项目和要拍的照片。每一项都是开关，非空即显示并必填（检测）。
 */
public class InstallAuthBean extends BaseResponse implements Serializable {

    /**
     * The job id is kept as a String; nothing here parses it.
     */
    private String id;
    /**
     * May be null; getBaseInfo returns this same object, and with private fields and no setters
     * the caller cannot change it.
     */
    private BaseInfoBean baseInfo;
    private DetectionInfoBean detectionInfo;
    /**
     * Each nested class is Serializable as well; otherwise serializing this object would fail once
     * a group is set.
     */
    private ImgInfoBean imgInfo;

    public String getId() {
        return id;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public DetectionInfoBean getDetectionInfo() {
        return detectionInfo;
    }

    public ImgInfoBean getImgInfo() {
        return imgInfo;
    }

    /**
     * 车辆信息项
     */
    public static class BaseInfoBean implements Serializable {
        /**
         * All twenty-five fields are Strings whatever their content, so no conversion happens
         * here; callers parse values as they need.
         */
        private String vehicleModel;
        private String vin;
        private String brand;
        private String manufacturerName;
        private String vehicleClassName;
        private String plateColor;
        private String legalCapacity;
        private String engineModel;
        private String engine;
        private String engineCapacity;
        private String enginePower;
        private String engineTorque;
        private String engineFactory;
        private String oilType;
        private String emissionStage;
        private String produceTime;
        private String baseQuality;
        private String reagentVolume;
        private String gasCleanupWay;
        /**
         * The owner and contact fields are plain Strings like the rest, with no format checks.
         */
        private String owner;
        private String ownerPhone;
        private String contactPerson;
        private String vehicleRegisterRegion;
        private String vehicleRecordRegion;
        private String licenseRegisterTime;

        /**
         * Every getter returns its field as stored, null included.
         */
        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getVin() {
            return vin;
        }

        public String getBrand() {
            return brand;
        }

        public String getManufacturerName() {
            return manufacturerName;
        }

        public String getVehicleClassName() {
            return vehicleClassName;
        }

        public String getPlateColor() {
            return plateColor;
        }

        public String getLegalCapacity() {
            return legalCapacity;
        }

        public String getEngineModel() {
            return engineModel;
        }

        public String getEngine() {
            return engine;
        }

        public String getEngineCapacity() {
            return engineCapacity;
        }

        public String getEnginePower() {
            return enginePower;
        }

        public String getEngineTorque() {
            return engineTorque;
        }

        public String getEngineFactory() {
            return engineFactory;
        }

        public String getOilType() {
            return oilType;
        }

        public String getEmissionStage() {
            return emissionStage;
        }

        public String getProduceTime() {
            return produceTime;
        }

        public String getBaseQuality() {
            return baseQuality;
        }

        public String getReagentVolume() {
            return reagentVolume;
        }

        public String getGasCleanupWay() {
            return gasCleanupWay;
        }

        public String getOwner() {
            return owner;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getVehicleRegisterRegion() {
            return vehicleRegisterRegion;
        }

        public String getVehicleRecordRegion() {
            return vehicleRecordRegion;
        }

        public String getLicenseRegisterTime() {
            return licenseRegisterTime;
        }
    }

    /**
     * 检测项
     */
    public static class DetectionInfoBean implements Serializable {
        /**
         * This group has its own vin field, separate from the one in BaseInfoBean; nothing here
         * compares the two.
         */
        private String vin;
        private String speed;
        private String rotate;
        private String position;
        private String nox;
        private String k;
        private String exhaust;
        private String reagentAllowance;
        private String coolantTemp;
        private String engineFuelFlow;
        private String milStatus;
        private String engineTorquePercent;
        private String airPressure;
        private String obdProtocol;
        private String oilSenseVolume;
        private String tempSenseTemp;
        private String accMileage;
        private String accFuelConsumption;
        private String accelerator;
        private String torqueModel;
        private String ureaTankTemp;
        private String ureaInjection;
        private String ureaConsumption;
        private String dpfExhaustTemp;
        private String instantaneousFuelConsumption;
        private String engineWorkTime;

        /**
         * Each getter maps one to one onto its field, so adding a detection item needs both a
         * field and a getter.
         */
        public String getVin() {
            return vin;
        }

        public String getSpeed() {
            return speed;
        }

        public String getRotate() {
            return rotate;
        }

        public String getPosition() {
            return position;
        }

        public String getNox() {
            return nox;
        }

        public String getK() {
            return k;
        }

        public String getExhaust() {
            return exhaust;
        }

        public String getReagentAllowance() {
            return reagentAllowance;
        }

        public String getCoolantTemp() {
            return coolantTemp;
        }

        public String getEngineFuelFlow() {
            return engineFuelFlow;
        }

        public String getMilStatus() {
            return milStatus;
        }

        public String getEngineTorquePercent() {
            return engineTorquePercent;
        }

        public String getAirPressure() {
            return airPressure;
        }

        public String getObdProtocol() {
            return obdProtocol;
        }

        public String getOilSenseVolume() {
            return oilSenseVolume;
        }

        public String getTempSenseTemp() {
            return tempSenseTemp;
        }

        public String getAccMileage() {
            return accMileage;
        }

        public String getAccFuelConsumption() {
            return accFuelConsumption;
        }

        public String getAccelerator() {
            return accelerator;
        }

        public String getTorqueModel() {
            return torqueModel;
        }

        public String getUreaTankTemp() {
            return ureaTankTemp;
        }

        public String getUreaInjection() {
            return ureaInjection;
        }

        public String getUreaConsumption() {
            return ureaConsumption;
        }

        public String getDpfExhaustTemp() {
            return dpfExhaustTemp;
        }

        public String getInstantaneousFuelConsumption() {
            return instantaneousFuelConsumption;
        }

        public String getEngineWorkTime() {
            return engineWorkTime;
        }
    }

    /**
     * 照片项，indexN 对应照片位置编码 N
     */
    public static class ImgInfoBean implements Serializable {
        /**
         * Fourteen fixed slots, index0 to index13; a position beyond 13 has no field here.
         */
        private String index0;
        private String index1;
        private String index2;
        private String index3;
        private String index4;
        private String index5;
        private String index6;
        private String index7;
        private String index8;
        private String index9;
        private String index10;
        private String index11;
        private String index12;
        private String index13;

        /**
         * Callers pick a slot by calling its matching getter, since there is no lookup by number.
         */
        public String getIndex0() {
            return index0;
        }

        public String getIndex1() {
            return index1;
        }

        public String getIndex2() {
            return index2;
        }

        public String getIndex3() {
            return index3;
        }

        public String getIndex4() {
            return index4;
        }

        public String getIndex5() {
            return index5;
        }

        public String getIndex6() {
            return index6;
        }

        public String getIndex7() {
            return index7;
        }

        public String getIndex8() {
            return index8;
        }

        public String getIndex9() {
            return index9;
        }

        public String getIndex10() {
            return index10;
        }

        public String getIndex11() {
            return index11;
        }

        public String getIndex12() {
            return index12;
        }

        /**
         * The last slot, so code that loops over positions must stop at 13.
         */
        public String getIndex13() {
            return index13;
        }
    }
}
