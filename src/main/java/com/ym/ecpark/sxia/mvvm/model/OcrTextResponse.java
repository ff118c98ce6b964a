/*
 * Result of plain text recognition: a single string, read through its only getter.
 */
package com.ym.ecpark.sxia.mvvm.model;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.Serializable;

/**
 * 文字识别的返回
 */
public class OcrTextResponse extends BaseResponse implements Serializable {

    private String text;

    public String getText() {
        return text;
    }
}
