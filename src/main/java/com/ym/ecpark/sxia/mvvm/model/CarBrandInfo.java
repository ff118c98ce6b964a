/*
 * Response holding a list of brands, each with an id and a name; it has getters only, so nothing
 * here fills or changes the values.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 获取车辆品牌列表
 */
public class CarBrandInfo extends BaseResponse implements Serializable {

    /**
     * Java serialization of a non-empty list needs Serializable elements, which is why BrandBean
     * implements it too.
     */
    private List<BrandBean> vehicleBrand;

    public List<BrandBean> getVehicleBrand() {
        return vehicleBrand;
    }

    public static class BrandBean implements Serializable {
        private String baseBrandId;
        private String brandName;

        public String getBaseBrandId() {
            return baseBrandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
