/*
 * Holds one vehicle's record as a BaseResponse subclass, with a getter and setter pair for every
 * field that stores or returns the value unchanged, with no checks, conversion or defaults. Only
 * three fields are not strings: the smoke-sensor flag (int), the production time (boxed Long) and
 * the licence registration time (primitive long). Values that look numeric, such as power, torque,
 * displacement and both urea capacities, stay as text, so a caller that computes with them must
 * parse them and handle malformed input itself. The class is Serializable, so an instance can be
 * serialized whole along with the fields it inherits.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 车辆信息
 *
 */
public class VehicalInfo extends BaseResponse implements Serializable {
    /**
     * gasCleanupWay:尿素
     * enginePower",设备功率
     * emissionStage" 排放阶段
     * engineTorque" 扭矩值
     * manufacturerName":厂商
     * engineCapacity 排量
     * enginefactory 设备生产厂商
     * isInstallSmokeSensor: 是否安装烟雾传感器：0：否，1：是
     * licenseRegisterTime 车辆登记日期
     * vehicleRegisterProvince 车辆登记省份
     * vehicleRegisterCity 车辆登记城市
     * vehicleRegisterDistrict 车辆登记区县
     * vehicleRecordProvince 车辆备案省份
     * vehicleRecordCity 车辆备案城市
     * vehicleRecordDistrict 车辆备案区县
     */
    private String id;//主键id

    /**
     * Kept as text, so two versions compare as strings and not as numbers; nothing here orders or
     * parses them.
     */
    private String version;//版本号
    /**
     * Stored and returned as given; no code in this class reads or checks it.
     */
    private String eid;
    /**
     * Any string is accepted; the set of valid states is not enforced here.
     */
    private String state;//状态

    private String engine;//发动机号
    /**
     * Being a primitive int, it reads 0 until set, so an unset value and an explicit 0 look the
     * same.
     */
    private int isInstallSmokeSensor;//是否安装
    /**
     * Boxed Long, so it stays null until set; assigning the getter's result to a primitive long
     * unboxes it and throws NullPointerException while it is unset.
     */
    private Long produceTime;//车辆生产时间
    private String plateNumber;//车牌号
    private String vehicleModel;//车型号

    private String engineModel;//发动机型号
    private String owner;//车主名字
    private String ownerPhone;//车主电话
    /**
     * Stored as a string with no unit attached; any unit or format is set by whoever fills it.
     */
    private String baseQuality;//基础质量
    private String enginePower;//设备功率

    private String emissionStage;//排放阶段
    private String oilType;//燃油类型
    private String manufacturerName;//厂商
    private String engineTorque;//扭矩值
    /**
     * Separate from legalCapacity below, so the two urea capacities can differ; this class never
     * compares them.
     */
    private String reagentVolume;//尿素容量

    private String vin;//车架号
    private String brand;
    private String baseBrandId;//基础品牌Id
    private String vehicleClassName;//车辆种类
    private String vehicleClassId;//车辆种类的Id

    private String plateColor;//车牌颜色
    /**
     * Plain text like reagentVolume; no numeric range is checked.
     */
    private String legalCapacity;//制造厂定义的额定尿素容量
    private String engineCapacity;//排量
    private String engineFactory;//设备生产厂商
    /**
     * Free text; this class does not restrict it to any fixed set of values.
     */
    private String gasCleanupWay;//尿素
    private String contactPerson;
    /**
     * Primitive long, so it reads 0 until set, unlike the nullable produceTime; a 0 here cannot be
     * told apart from a missing date.
     */
    private long licenseRegisterTime;
    /**
     * The three register fields (province, city, district) are independent strings, and nothing
     * checks that the city lies in the province or the district in the city.
     */
    private String vehicleRegisterProvince;
    private String vehicleRegisterCity;
    private String vehicleRegisterDistrict;
    /**
     * A second location triple separate from the register fields above; the two triples may hold
     * different places and are never checked against each other.
     */
    private String vehicleRecordProvince;
    private String vehicleRecordCity;
    private String vehicleRecordDistrict;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    /**
     * Takes any int; it is not limited to the 0/1 values documented on the class.
     */
    public void setIsInstallSmokeSensor(int isInstallSmokeSensor){
        this.isInstallSmokeSensor=isInstallSmokeSensor;
    }
    public int getIsInstallSmokeSensor(){
        return isInstallSmokeSensor;
    }
    /**
     * Returns null while the value is unset; see the field for the unboxing risk.
     */
    public Long getProduceTime() {
        return produceTime;
    }

    /**
     * Accepts null, which clears a value set earlier.
     */
    public void setProduceTime(Long produceTime) {
        this.produceTime = produceTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getBaseQuality() {
        return baseQuality;
    }

    public void setBaseQuality(String baseQuality) {
        this.baseQuality = baseQuality;
    }

    public String getEnginePower() {
        return enginePower;
    }

    public void setEnginePower(String enginePower) {
        this.enginePower = enginePower;
    }

    public String getEmissionStage() {
        return emissionStage;
    }

    public void setEmissionStage(String emissionStage) {
        this.emissionStage = emissionStage;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getEngineTorque() {
        return engineTorque;
    }

    public void setEngineTorque(String engineTorque) {
        this.engineTorque = engineTorque;
    }

    public String getReagentVolume() {
        return reagentVolume;
    }

    public void setReagentVolume(String reagentVolume) {
        this.reagentVolume = reagentVolume;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBaseBrandId() {
        return baseBrandId;
    }

    public void setBaseBrandId(String baseBrandId) {
        this.baseBrandId = baseBrandId;
    }

    public String getVehicleClassName() {
        return vehicleClassName;
    }

    public void setVehicleClassName(String vehicleClassName) {
        this.vehicleClassName = vehicleClassName;
    }

    public String getVehicleClassId() {
        return vehicleClassId;
    }

    public void setVehicleClassId(String vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public String getLegalCapacity() {
        return legalCapacity;
    }

    public void setLegalCapacity(String legalCapacity) {
        this.legalCapacity = legalCapacity;
    }

    public String getEngineCapacity() {
        return engineCapacity;
    }

    public void setEngineCapacity(String engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public String getEngineFactory() {
        return engineFactory;
    }

    public void setEngineFactory(String engineFactory) {
        this.engineFactory = engineFactory;
    }

    public String getGasCleanupWay() {
        return gasCleanupWay;
    }

    public void setGasCleanupWay(String gasCleanupWay) {
        this.gasCleanupWay = gasCleanupWay;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * Returns 0 while unset, because the field is a primitive.
     */
    public long getLicenseRegisterTime() {
        return licenseRegisterTime;
    }

    /**
     * Takes a primitive, so this setter cannot clear the value back to a missing state.
     */
    public void setLicenseRegisterTime(long licenseRegisterTime) {
        this.licenseRegisterTime = licenseRegisterTime;
    }
    public String getVehicleRegisterProvince() {
        return vehicleRegisterProvince;
    }

    public void setVehicleRegisterProvince(String vehicleRegisterProvince) {
        this.vehicleRegisterProvince = vehicleRegisterProvince;
    }

    public String getVehicleRegisterCity() {
        return vehicleRegisterCity;
    }

    public void setVehicleRegisterCity(String vehicleRegisterCity) {
        this.vehicleRegisterCity = vehicleRegisterCity;
    }

    public String getVehicleRegisterDistrict() {
        return vehicleRegisterDistrict;
    }

    public void setVehicleRegisterDistrict(String vehicleRegisterDistrict) {
        this.vehicleRegisterDistrict = vehicleRegisterDistrict;
    }

    public String getVehicleRecordProvince() {
        return vehicleRecordProvince;
    }

    public void setVehicleRecordProvince(String vehicleRecordProvince) {
        this.vehicleRecordProvince = vehicleRecordProvince;
    }

    public String getVehicleRecordCity() {
        return vehicleRecordCity;
    }

    public void setVehicleRecordCity(String vehicleRecordCity) {
        this.vehicleRecordCity = vehicleRecordCity;
    }

    public String getVehicleRecordDistrict() {
        return vehicleRecordDistrict;
    }

    public void setVehicleRecordDistrict(String vehicleRecordDistrict) {
        this.vehicleRecordDistrict = vehicleRecordDistrict;
    }
}
