/*
 * Response exposing one returned path String through a read-only getter.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 上传图片的返回：图片地址
 */
public class FileUploadResponse extends BaseResponse implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }
}
