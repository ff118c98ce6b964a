/*
 * Holds the common result of an API call: a code, a success flag, a result string and a message.
 * Until its setters run, it reads as a failure with an empty result and the network error message.
 * The three setResponse setters declare Exception, so callers must catch it or pass it on.
 */
package com.ym.ecpark.sxia.commons.http.respone;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public static final String ERROR_NET_MESSAGE = "网络不给力，请稍后尝试";

    protected String code;

    protected boolean isSuccess = false;
    protected String result = "";
    protected String msg = ERROR_NET_MESSAGE;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResponseCode(boolean code) throws Exception {
        isSuccess = code;
    }

    public void setResponseResult(String result) throws Exception {
        this.result = result;
    }

    public void setResponseMessage(String message) throws Exception {
        msg = message;
    }


    public boolean isSuccess() {
        return isSuccess;
    }

    public String getResult() {
        return result;
    }


    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // The text shows the flag, result and message but leaves out code.
        return "BaseResponse{" +
                "isSuccess=" + isSuccess +
                ", result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
