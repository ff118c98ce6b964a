/*
 * Holds one installation record as a plain data object: vehicle, engine, owner and address
 * details, a set of readings, install photos and nested sensor settings. Apart from the accessors
 * there are only two pieces of logic: a toString that prints a chosen subset of fields, and an
 * extra setter that writes the accumulated-mileage marker. Most readings pair a String value with
 * an int marker. There is no shared state beyond the fields, and no call order is needed. The Gson
 * import shows the class is mapped to JSON, where by default each field name is its key.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.google.gson.annotations.SerializedName;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Setters store any value, including null, without validation. Primitives that are never set read
 * as 0 or 0.0, so an unset field cannot be told apart from a real zero. Renaming a field changes
 * its JSON key under Gson's default mapping unless a SerializedName is added.
 */
public class InstallationInfo extends BaseResponse implements Serializable{
    /**
     * Longitude and latitude are doubles. An object never given them reads 0.0 for both, which is
     * itself a valid coordinate.
     */
    private double lng;
    private double lat;
    /**
     * 设备类型(0：行驶证，1：VIN码)
     */
    private int vehicleType;
    /**
     * bsjToken, esn and eid are strings that this class only stores and returns. toString prints
     * esn but not bsjToken or eid.
     */
    private String bsjToken;
    private String esn;
    private String orgName;
    private String eid;
    /** 发动机厂商名称 */
    private String engineFactory;
    //车型名称
    private String vehicleModel;
    // 发动机型号
    private String engineModel;
    /** 联系人 */
    private String contactPerson;
    /**
     * 车辆登记日期
     */
    private long licenseRegisterTime;
    /**
     * 排放阶段
     */
    private String emissionStage;
    /**
     * 车辆登记地址 省
     */
    private String vehicleRegisterProvince;
    /**
     * 车辆登记地址 市
     */
    private String vehicleRegisterCity;
    /**
     * 车辆登记地址 区
     */
    private String vehicleRegisterDistrict;
    /**
     * 车辆备案地址 省
     */
    private String vehicleRecordProvince;
    /**
     * 车辆备案地址 市
     */
    private String vehicleRecordCity;
    /**
     * 车辆备案地址 区
     */
    private String vehicleRecordDistrict;
    // 发动机
    private String engine;
    // 品牌
    private String brand;
    //基础品牌id
    private String baseBrandId;
    //车辆分类名称
    private String vehicleClassName;
    //车辆分类id
    private String vehicleClassId;
    //车牌颜色
    private String plateColor;
    // 车主名称
    private String owner;
    // 车主电话
    private String ownerPhone;
    // 基础质量kg
    private String baseQuality;
    // 发动机功率kw
    private String enginePower;
    //油品标准
    private String oilType;
    // 整车制造厂商
    private String manufacturerName;
    /**
     * Capacities, sizes and torque are kept as text, not numbers, so any unit handling or parsing
     * is up to whoever reads the value. Each is null when never set.
     */
    private String legalCapacity;
    /** 发动机排量 */
    private String engineCapacity;
    /** 发动机扭矩 N.m */
    private String engineTorque;
    // 尿素容量 L
    private String reagentVolume;
    /**
     * From here on, most readings are a String value followed by an int marker. speed, rotate and
     * position name their marker State, while the later readings name it Flag.
     */
    private String speed;
    /**
     * Like every int marker in this class, this defaults to 0. An object built without it
     * therefore reads the same as one that was sent 0.
     */
    private int speedState;
    private String rotate;
    private int rotateState;
    private String position;
    private int positionState;
    // 生产日期
    private long produceTime;
    /**
     * A single URL string kept beside imgList. The two are set independently, and nothing here
     * keeps them in step.
     */
    private String imgsUrl;
    //气体排放处理方式
    private String gasCleanupWay;
    //帐号
    private String account;

    /**
     * Install photos, each tagged by an Image code. The getter returns this same list object, so
     * changes made through it appear here.
     */
    private List<Image> imgList;

    /**
     * Marker for accMileage, though it is declared away from that field. setAccMileageFlag and
     * setTotalMileageFlag both write this one field, so whichever runs last wins.
     */
    private int accMileageFlag;
    /** 软件版本 */
    private String version;

    //扭矩模式
    private String torqueModel;
    /**
     * Marker for torqueModel. Its accessors sit at the end of the outer class rather than next to
     * the torqueModel accessors.
     */
    private int torqueModelFlag;
    //油门
    private String accelerator;
    private int acceleratorFlag;
    //累计油耗
    private String accFuelConsumption;
    private int accFuelConsumptionFlag;

    /** 尿素罐温度 */
    private String ureaTankTemp;

    /**
     * Each urea, DPF, fuel-consumption and work-time reading below is followed by its own int
     * marker of the same base name.
     */
    private int ureaTankTempFlag;

    /** 尿素罐液位 */
    private String ureaInjection;

    private int ureaInjectionFlag;

    /** 尿素罐液位消耗百分比 */
    private String ureaConsumption;

    private int ureaConsumptionFlag;

    /** DPF排温 */
    private String dpfExhaustTemp;

    private int dpfExhaustTempFlag;
    //发动机瞬时油耗
    private String instantaneousFuelConsumption;
    //发动机瞬时油电标志
    private int instantaneousFuelConsumptionFlag;
    //发动机总工时
    private String engineWorkTime;
    //发动机总工时标志
    private int engineWorkTimeFlag;
    //累计里程
    private String accMileage;

    /** 油量灵敏度 */
    private String oilSenseVolume;
    /**
     * oilSenseMatch and tempSenseMatch are int values kept apart from the Flag markers. This class
     * gives them no defined range or meaning.
     */
    private int oilSenseMatch;
    /** 测试之标识 */
    private int oilSenseVolumeFlag;
    /**
     * The type is OilSenseConf even though the field name ends in ConfInfo. The JSON key follows
     * the field name, so the type can be renamed without changing the key.
     */
    private OilSenseConf oilSenseConfInfo;

    /** 传感器温度 */
    private String tempSenseTemp;
    private int tempSenseMatch;
    /** 测试之标识 */
    private int tempSenseTempFlag;
    /**
     * Holds the temperature-probe settings. It is null when not sent, so readers must check it
     * before reaching its probe list.
     */
    private TempSenseConfInfo tempSenseConfInfo;

    /**
     * An int rather than a boolean, which is why the accessor is named getIsInstallSmokeSensor.
     * This class does not define which values it takes.
     */
    private int isInstallSmokeSensor;

    /**
     * id, plateNumber, createTime and state are printed first by toString, ahead of the vehicle
     * and reading fields.
     */
    private String id;
    private String plateNumber;
    /** 注册时间 */
    private long createTime;
    /** 0、待安装；1、待验证；2、已完工；3、返厂维修 */
    private int state;
    //冷却液温度
    private String coolantTemp;
    /**
     * Marker names do not always repeat their value's name: coolantFlag goes with coolantTemp, and
     * engineFuelFlag with engineFuelFlow.
     */
    private int coolantFlag;
    //发动机燃料流量
    private String engineFuelFlow;
    private int engineFuelFlag;
    /** 发动机扭矩百分比 */
    private String engineTorquePercent;
    /**
     * Declared right after engineTorquePercent, not beside engineTorque earlier in the class.
     * engineTorque has no marker of its own.
     */
    private int engineTorqueFlag;
    /** 大气压力 */
    private String airPressure;
    private int airPressureFlag;
    /** 尿素箱余量 */
    private String reagentAllowance;
    /**
     * Follows reagentAllowance. reagentVolume, declared earlier, has no marker.
     */
    private int reagentFlag;
    /** MIL故障灯状态 */
    private String milStatus;
    private int milStatusFlag;
    /** 车辆识别号 */
    private String vin;
    /**
     * Marker for the vin reading. As with the other markers, its value only passes through this
     * class.
     */
    private int vinFlag;

    /* 氮氧传感器值 */
    @SerializedName("nox")
    private String nox;
    /**
     * Both SerializedName values equal their field names, so the JSON keys would be the same
     * without the annotations. What the annotations do is keep the keys fixed if either field is
     * renamed.
     */
    @SerializedName("noxFlag")
    private int noxFlag;
    // K值
    private String k;
    /**
     * Marker for the k reading declared just above. toString prints both.
     */
    private int kFlag;
    // 排气背压
    private String exhaust;
    private int exhaustFlag;
    /**
     * Free text. toString prints it wrapped in single quotes.
     */
    private String remarks;

    /**
     * A text value with an int marker, like the readings above. Its accessors appear after
     * toString.
     */
    private String obdProtocol;
    private int obdProtocolFlag;
    /**
     * authId and auth are stored independently. Setting one neither fills nor checks the other.
     */
    private String authId;
    private InstallAuthBean auth;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Returns the raw int. The result is 0 both for the first listed type and for an object that
     * was never given one.
     */
    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getBsjToken() {
        return bsjToken;
    }

    public void setBsjToken(String bsjToken) {
        this.bsjToken = bsjToken;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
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
     * A long time value that is 0 when unset. Nothing in this class converts it to a date.
     */
    public long getLicenseRegisterTime() {
        return licenseRegisterTime;
    }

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

    /**
     * Returns whatever setAccMileageFlag or setTotalMileageFlag wrote last.
     */
    public int getAccMileageFlag() {
        return accMileageFlag;
    }

    public void setAccMileageFlag(int accMileageFlag) {
        this.accMileageFlag = accMileageFlag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTorqueModel() {
        return torqueModel;
    }

    public void setTorqueModel(String torqueModel) {
        this.torqueModel = torqueModel;
    }

    public String getAccelerator() {
        return accelerator;
    }

    public void setAccelerator(String accelerator) {
        this.accelerator = accelerator;
    }

    public int getAcceleratorFlag() {
        return acceleratorFlag;
    }

    public void setAcceleratorFlag(int acceleratorFlag) {
        this.acceleratorFlag = acceleratorFlag;
    }

    public String getAccFuelConsumption() {
        return accFuelConsumption;
    }

    public void setAccFuelConsumption(String accFuelConsumption) {
        this.accFuelConsumption = accFuelConsumption;
    }

    public int getAccFuelConsumptionFlag() {
        return accFuelConsumptionFlag;
    }

    public void setAccFuelConsumptionFlag(int accFuelConsumptionFlag) {
        this.accFuelConsumptionFlag = accFuelConsumptionFlag;
    }

    public String getUreaTankTemp() {
        return ureaTankTemp;
    }

    public void setUreaTankTemp(String ureaTankTemp) {
        this.ureaTankTemp = ureaTankTemp;
    }

    public int getUreaTankTempFlag() {
        return ureaTankTempFlag;
    }

    public void setUreaTankTempFlag(int ureaTankTempFlag) {
        this.ureaTankTempFlag = ureaTankTempFlag;
    }

    public String getUreaInjection() {
        return ureaInjection;
    }

    public void setUreaInjection(String ureaInjection) {
        this.ureaInjection = ureaInjection;
    }

    public int getUreaInjectionFlag() {
        return ureaInjectionFlag;
    }

    public void setUreaInjectionFlag(int ureaInjectionFlag) {
        this.ureaInjectionFlag = ureaInjectionFlag;
    }

    public String getUreaConsumption() {
        return ureaConsumption;
    }

    public void setUreaConsumption(String ureaConsumption) {
        this.ureaConsumption = ureaConsumption;
    }

    public int getUreaConsumptionFlag() {
        return ureaConsumptionFlag;
    }

    public void setUreaConsumptionFlag(int ureaConsumptionFlag) {
        this.ureaConsumptionFlag = ureaConsumptionFlag;
    }

    public String getDpfExhaustTemp() {
        return dpfExhaustTemp;
    }

    public void setDpfExhaustTemp(String dpfExhaustTemp) {
        this.dpfExhaustTemp = dpfExhaustTemp;
    }

    public int getDpfExhaustTempFlag() {
        return dpfExhaustTempFlag;
    }

    public void setDpfExhaustTempFlag(int dpfExhaustTempFlag) {
        this.dpfExhaustTempFlag = dpfExhaustTempFlag;
    }

    public String getInstantaneousFuelConsumption() {
        return instantaneousFuelConsumption;
    }

    public void setInstantaneousFuelConsumption(String instantaneousFuelConsumption) {
        this.instantaneousFuelConsumption = instantaneousFuelConsumption;
    }

    public int getInstantaneousFuelConsumptionFlag() {
        return instantaneousFuelConsumptionFlag;
    }

    public void setInstantaneousFuelConsumptionFlag(int instantaneousFuelConsumptionFlag) {
        this.instantaneousFuelConsumptionFlag = instantaneousFuelConsumptionFlag;
    }

    public String getEngineWorkTime() {
        return engineWorkTime;
    }

    public void setEngineWorkTime(String engineWorkTime) {
        this.engineWorkTime = engineWorkTime;
    }

    public int getEngineWorkTimeFlag() {
        return engineWorkTimeFlag;
    }

    public void setEngineWorkTimeFlag(int engineWorkTimeFlag) {
        this.engineWorkTimeFlag = engineWorkTimeFlag;
    }

    /**
     * The marker for this reading is accMileageFlag, declared much earlier in the class.
     */
    public String getAccMileage() {
        return accMileage;
    }

    public void setAccMileage(String accMileage) {
        this.accMileage = accMileage;
    }

    /**
     * Alias for setAccMileageFlag: it writes accMileageFlag. No separate total-mileage field
     * exists, so the value is read back through getAccMileageFlag.
     */
    public void setTotalMileageFlag(int totalMileageFlag) {
        this.accMileageFlag = totalMileageFlag;
    }

    public String getOilSenseVolume() {
        return oilSenseVolume;
    }

    public void setOilSenseVolume(String oilSenseVolume) {
        this.oilSenseVolume = oilSenseVolume;
    }

    public int getOilSenseMatch() {
        return oilSenseMatch;
    }

    public void setOilSenseMatch(int oilSenseMatch) {
        this.oilSenseMatch = oilSenseMatch;
    }

    public int getOilSenseVolumeFlag() {
        return oilSenseVolumeFlag;
    }

    public void setOilSenseVolumeFlag(int oilSenseVolumeFlag) {
        this.oilSenseVolumeFlag = oilSenseVolumeFlag;
    }

    public String getTempSenseTemp() {
        return tempSenseTemp;
    }

    public void setTempSenseTemp(String tempSenseTemp) {
        this.tempSenseTemp = tempSenseTemp;
    }

    public int getTempSenseMatch() {
        return tempSenseMatch;
    }

    public void setTempSenseMatch(int tempSenseMatch) {
        this.tempSenseMatch = tempSenseMatch;
    }

    public int getTempSenseTempFlag() {
        return tempSenseTempFlag;
    }

    public void setTempSenseTempFlag(int tempSenseTempFlag) {
        this.tempSenseTempFlag = tempSenseTempFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * toString prints this long inside quotes, the way it prints string fields.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stage as a raw int. A freshly built object returns 0, the first stage in the
     * field's comment, even if that stage was never set.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getSpeedState() {
        return speedState;
    }

    public void setSpeedState(int speedState) {
        this.speedState = speedState;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public int getRotateState() {
        return rotateState;
    }

    public void setRotateState(int rotateState) {
        this.rotateState = rotateState;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPositionState() {
        return positionState;
    }

    public void setPositionState(int positionState) {
        this.positionState = positionState;
    }

    /**
     * 0 when unset, like the other long times here. No conversion is done.
     */
    public long getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(long produceTime) {
        this.produceTime = produceTime;
    }

    public String getImgsUrl() {
        return imgsUrl;
    }

    public void setImgsUrl(String imgsUrl) {
        this.imgsUrl = imgsUrl;
    }

    public String getCoolantTemp() {
        return coolantTemp;
    }

    public void setCoolantTemp(String coolantTemp) {
        this.coolantTemp = coolantTemp;
    }

    public int getCoolantFlag() {
        return coolantFlag;
    }

    public void setCoolantFlag(int coolantFlag) {
        this.coolantFlag = coolantFlag;
    }

    public String getEngineFuelFlow() {
        return engineFuelFlow;
    }

    public void setEngineFuelFlow(String engineFuelFlow) {
        this.engineFuelFlow = engineFuelFlow;
    }

    public int getEngineFuelFlag() {
        return engineFuelFlag;
    }

    public void setEngineFuelFlag(int engineFuelFlag) {
        this.engineFuelFlag = engineFuelFlag;
    }

    public String getEngineTorquePercent() {
        return engineTorquePercent;
    }

    public void setEngineTorquePercent(String engineTorquePercent) {
        this.engineTorquePercent = engineTorquePercent;
    }

    public int getEngineTorqueFlag() {
        return engineTorqueFlag;
    }

    public void setEngineTorqueFlag(int engineTorqueFlag) {
        this.engineTorqueFlag = engineTorqueFlag;
    }

    public String getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    public int getAirPressureFlag() {
        return airPressureFlag;
    }

    public void setAirPressureFlag(int airPressureFlag) {
        this.airPressureFlag = airPressureFlag;
    }

    public String getReagentAllowance() {
        return reagentAllowance;
    }

    public void setReagentAllowance(String reagentAllowance) {
        this.reagentAllowance = reagentAllowance;
    }

    public int getReagentFlag() {
        return reagentFlag;
    }

    public void setReagentFlag(int reagentFlag) {
        this.reagentFlag = reagentFlag;
    }

    public String getMilStatus() {
        return milStatus;
    }

    public void setMilStatus(String milStatus) {
        this.milStatus = milStatus;
    }

    public int getMilStatusFlag() {
        return milStatusFlag;
    }

    public void setMilStatusFlag(int milStatusFlag) {
        this.milStatusFlag = milStatusFlag;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getVinFlag() {
        return vinFlag;
    }

    public void setVinFlag(int vinFlag) {
        this.vinFlag = vinFlag;
    }

    public String getNox() {
        return nox;
    }

    public void setNox(String nox) {
        this.nox = nox;
    }

    public int getNoxFlag() {
        return noxFlag;
    }

    public void setNoxFlag(int noxFlag) {
        this.noxFlag = noxFlag;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    /**
     * The accessors keep the field's lowercase k (getkFlag, setkFlag), so the names match the
     * field kFlag exactly.
     */
    public int getkFlag() {
        return kFlag;
    }

    public void setkFlag(int kFlag) {
        this.kFlag = kFlag;
    }

    public String getExhaust() {
        return exhaust;
    }

    public void setExhaust(String exhaust) {
        this.exhaust = exhaust;
    }

    public int getExhaustFlag() {
        return exhaustFlag;
    }

    public void setExhaustFlag(int exhaustFlag) {
        this.exhaustFlag = exhaustFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // Builds a one-line summary by string concatenation, and a null String field prints as the
        // word null. Location, addresses, imgList, sensor settings, auth and noxFlag are left out,
        // while nox, owner and ownerPhone are printed.
        return "InstallationInfo{" +
                "id='" + id + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", createTime='" + createTime + '\'' +
                ", state=" + state +
                ", esn=" + esn +
                ", vehicleModel='" + vehicleModel + '\'' +
                ", engineModel='" + engineModel + '\'' +
                ", owner='" + owner + '\'' +
                ", ownerPhone='" + ownerPhone + '\'' +
                ", baseQuality='" + baseQuality + '\'' +
                ", enginePower=" + enginePower +
                ", emissionStage='" + emissionStage + '\'' +
                ", oilType='" + oilType + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", engineTorque=" + engineTorque +
                ", reagentVolume=" + reagentVolume +
                ", speed=" + speed +
                ", speedState=" + speedState +
                ", rotate=" + rotate +
                ", rotateState=" + rotateState +
                ", position='" + position + '\'' +
                ", positionState=" + positionState +
                ", produceTime=" + produceTime +
                ", imgsUrl='" + imgsUrl + '\'' +
                ", coolantTemp=" + coolantTemp +
                ", coolantFlag=" + coolantFlag +
                ", engineFuelFlow=" + engineFuelFlow +
                ", engineFuelFlag=" + engineFuelFlag +
                ", engineTorquePercent=" + engineTorquePercent +
                ", engineTorqueFlag=" + engineTorqueFlag +
                ", airPressure=" + airPressure +
                ", airPressureFlag=" + airPressureFlag +
                ", reagentAllowance=" + reagentAllowance +
                ", reagentFlag=" + reagentFlag +
                ", milStatus=" + milStatus +
                ", milStatusFlag=" + milStatusFlag +
                ", vin=" + vin +
                ", vinFlag=" + vinFlag +
                ", nox=" + nox +
                ", k=" + k +
                ", kFlag=" + kFlag +
                ", exhaust=" + exhaust +
                ", exhaustFlag=" + exhaustFlag +
                ", remarks='" + remarks + '\'' +
                '}';
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The marker for obdProtocol. Like the others, it defaults to 0 when not set.
     */
    public int getObdProtocolFlag() {
        return obdProtocolFlag;
    }

    public void setObdProtocolFlag(int obdProtocolFlag) {
        this.obdProtocolFlag = obdProtocolFlag;
    }

    public String getObdProtocol() {
        return obdProtocol;
    }

    public void setObdProtocol(String obdProtocol) {
        this.obdProtocol = obdProtocol;
    }

    public int getIsInstallSmokeSensor() {
        return isInstallSmokeSensor;
    }

    /**
     * Stores any int, with no range check.
     */
    public void setIsInstallSmokeSensor(int isInstallSmokeSensor) {
        this.isInstallSmokeSensor = isInstallSmokeSensor;
    }


    /**
     * 照片对象
     */
    public List<Image> getImgList() {
        // Returns the stored list itself, or null when none was set. Callers that add or remove
        // items change this object's list.
        return imgList;
    }

    public void setImgList(List<Image> imgList) {
        this.imgList = imgList;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /**
     * Returns the stored InstallAuthBean as given. This class never derives it from authId.
     */
    public InstallAuthBean getAuth() {
        return auth;
    }

    public void setAuth(InstallAuthBean auth) {
        this.auth = auth;
    }

    /**
     * Returns the nested object itself, so editing its probe list changes this record.
     */
    public TempSenseConfInfo getTempSenseConfInfo() {
        return tempSenseConfInfo;
    }

    public void setTempSenseConfInfo(TempSenseConfInfo tempSenseConfInfo) {
        this.tempSenseConfInfo = tempSenseConfInfo;
    }

    public OilSenseConf getOilSenseConfInfo() {
        return oilSenseConfInfo;
    }

    /**
     * Replaces the oil-tank settings as a whole. The object passed in is kept, not copied.
     */
    public void setOilSenseConfInfo(OilSenseConf oilSenseConfInfo) {
        this.oilSenseConfInfo = oilSenseConfInfo;
    }

    /**
     * The last outer accessor pair. The rest of the file is the nested types.
     */
    public int getTorqueModelFlag() {
        return torqueModelFlag;
    }

    public void setTorqueModelFlag(int torqueModelFlag) {
        this.torqueModelFlag = torqueModelFlag;
    }

    /**
     * Static, so it can be created without an outer InstallationInfo and holds no reference to
     * one. Implementing Serializable lets it travel inside a serialized outer object.
     */
    public static class TempSenseConfInfo implements Serializable{
        private String interfaceType;
        /**
         * One entry per probe, kept in whatever order the setter or the JSON array supplied.
         */
        private List<TempSenseProbe> tempSenseProbes;

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public List<TempSenseProbe> getTempSenseProbes() {
            return tempSenseProbes;
        }

        public void setTempSenseProbes(List<TempSenseProbe> tempSenseProbes) {
            this.tempSenseProbes = tempSenseProbes;
        }
    }

    /**
     * Its only constructor takes all three values, so Java code that builds a probe must supply
     * name, number and temperature together. Any of the three can still be null.
     */
    public static class TempSenseProbe implements Serializable{
        /**
         * pName, pNo and pTemp are all text. The temperature is not parsed here.
         */
        private String pName;
        private String pNo;
        private String pTemp;

        /**
         * Getter names keep the field's lowercase p, as in getpName rather than getPName.
         */
        public String getpName() {
            return pName;
        }

        public void setpName(String pName) {
            this.pName = pName;
        }

        public String getpNo() {
            return pNo;
        }

        public void setpNo(String pNo) {
            this.pNo = pNo;
        }

        public String getpTemp() {
            return pTemp;
        }

        public void setpTemp(String pTemp) {
            this.pTemp = pTemp;
        }

        /**
         * Assigns the arguments in the order name, number, temperature. Because all three are
         * Strings, swapping two of them compiles without error.
         */
        public TempSenseProbe(String pName, String pNo, String pTemp) {
            this.pName = pName;
            this.pNo = pNo;
            this.pTemp = pTemp;
        }
    }

    /**
     * Tank shape, height, volume and link type, all held as text with no units fixed here. Its
     * interfaceType is separate from the one in TempSenseConfInfo.
     */
    public static class OilSenseConf implements Serializable{
        /**
         * 油箱形状
         */
        private String oilTankShape;
        /**
         *  油箱高度
         */
        private String oilTankHeight;
        /**
         * 油箱容量
         */
        private String oilTankVolume;
        /**
         * 连接类型
         */
        private String interfaceType;

        public String getOilTankShape() {
            return oilTankShape;
        }

        public void setOilTankShape(String oilTankShape) {
            this.oilTankShape = oilTankShape;
        }

        public String getOilTankHeight() {
            return oilTankHeight;
        }

        public void setOilTankHeight(String oilTankHeight) {
            this.oilTankHeight = oilTankHeight;
        }

        public String getOilTankVolume() {
            return oilTankVolume;
        }

        public void setOilTankVolume(String oilTankVolume) {
            this.oilTankVolume = oilTankVolume;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }
    }

    /**
     * Pairs a photo path with a position code. The code stays 0 until set, which is outside the
     * listed 101 to 119 range.
     */
    public static class Image implements Serializable{
        /**
         * Path text stored as received. This class does not decide whether it is relative or a
         * full URL.
         */
        private String imgPath;
        /**
         * 照片位置编码<br>
         * 101 - 终端位面图<br>
         * 102 - sim卡安装图<br/>
         * 103 - ACC安装图<br/>
         * 104 - 电源线安装图<br/>
         * 105 - 震动线安装图<br/>
         * 106 - 尿素箱容积图<br/>
         * 107 - 尿素箱安装图<br/>
         * 108 - 尿素箱标定图 <br/>
         * 109 - 尿素输送泵单独供电图 <br/>
         * 110 - 尿素输送泵安装图 <br/>
         * 111 - 标定完成图 <br/>
         * 112 - 车辆侧面照 <br/>
         * 113 - 车辆全景照 <br/>
         * 114 - 车辆登录标志牌 <br/>
         * 115 - 滤芯信息安装图 <br/>
         * 116 - 监测点位置示意图 <br/>
         * 117 - 尿素箱外观图 <br/>
         * 118 - 终端安装位置图 <br/>
         * 119 - 终端安装图 <br/>
         */
        private int code;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        /**
         * Returns the raw code. Nothing in this class maps it to a label.
         */
        public int getCode() {
            return code;
        }

        /**
         * Accepts any int, including codes that are not in the list above.
         */
        public void setCode(int code) {
            this.code = code;
        }
    }
}
