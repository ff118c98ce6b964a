/*
 * One page of installation records: the list holds this page's items, and hasNextPage tells the
 * caller whether another page can be requested.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 安装记录列表（分页）
 */
public class InstallationInfoListResponse extends BaseResponse implements Serializable {

    private List<InstallationInfo> list;
    private boolean hasNextPage;

    public List<InstallationInfo> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
