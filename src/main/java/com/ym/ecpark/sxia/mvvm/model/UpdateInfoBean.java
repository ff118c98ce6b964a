/*
 * Answer to the update check, read through getters only; each int flag counts as set only when it
 * equals 1.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 检查更新的返回
 */
public class UpdateInfoBean extends BaseResponse implements Serializable {

    // 1：有新版本
    private int isNew;
    // 1：强制更新
    private int updateType;
    // 更新内容
    private String content;
    // 1：应用市场下载，其他：浏览器下载
    private int downloadType;
    // 下载地址
    private String downLoadUrl;

    /**
     * A missing flag stays 0, so an absent isNew means no new version and an absent updateType
     * means the update is not forced.
     */
    public int getIsNew() {
        return isNew;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getContent() {
        return content;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }
}
