/*
 * Response wrapper for the list of vehicle classes: a list of nested beans, each pairing an id
 * with a display name, both held as strings. Getters return the stored list and setters store what
 * they are given, with no copying or checks.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 获取车型种类列表
 */
public class VehicleClassInfo extends BaseResponse implements Serializable {

    /**
     * Null until set; a caller that reads it before a value has been set must handle null.
     */
    private List<VehicleClassBean> vehicleClass;

    public List<VehicleClassBean> getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(List<VehicleClassBean> vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    /**
     * Static nested class, so beans can be created and serialized without an outer
     * VehicleClassInfo instance.
     */
    public static class VehicleClassBean implements Serializable {
        private String vehicleClassId;
        private String vehicleClassName;

        public String getVehicleClassId() {
            return vehicleClassId;
        }

        public void setVehicleClassId(String vehicleClassId) {
            this.vehicleClassId = vehicleClassId;
        }

        public String getVehicleClassName() {
            return vehicleClassName;
        }

        public void setVehicleClassName(String vehicleClassName) {
            this.vehicleClassName = vehicleClassName;
        }
    }
}
