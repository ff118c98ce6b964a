/*
 * One cell of the photo grid on the record page, either a photo slot or the add button; its fields
 * are mutable so the grid can update a cell in place.
 */
package com.ym.ecpark.sxia.mvvm.model;

import java.io.Serializable;

/**
 * 信息记录页的一个照片格子
 */
public class TempImageInfoBean implements Serializable {

    // 0：照片，1：添加按钮
    private int type;
    // 必传
    private boolean hasStar;
    // 照片位置编码
    private int code;
    /**
     * localPath and uploadUrl both start null and are set independently; nothing in this class
     * keeps them in step.
     */
    private String localPath;
    private String uploadUrl;
    // 示意图资源id，0 为无
    private int defaultId;

    /**
     * A new bean is a photo cell (type 0) until setType changes it; hasStar likewise starts false,
     * code starts 0 and defaultId starts 0, meaning no sample image.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasStar() {
        return hasStar;
    }

    public void setHasStar(boolean hasStar) {
        this.hasStar = hasStar;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public int getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(int defaultId) {
        this.defaultId = defaultId;
    }
}
