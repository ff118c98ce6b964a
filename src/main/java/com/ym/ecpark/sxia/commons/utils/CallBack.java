/*
 * Single-method receiver for data produced by an asynchronous call.
 */
package com.ym.ecpark.sxia.commons.utils;

/**
 * 定义异步调用返回数据接口，调用类如果需要异步调用，必须要包含调用结果回调类
 *
 */
public interface CallBack<T> {
    public void callBack(T data);
}
