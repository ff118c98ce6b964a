/*
 * Holds a network failure as an error code, a display message and an optional cause.
 */
package com.ym.ecpark.sxia.commons.http;

import android.text.TextUtils;

public class NetworkError {
    public static final int NETWORK_OK = 0;

    public static final int ERROR_UNKNOWN = 9999;

    /**
     * These defaults apply unless the two-argument constructor replaces them; the Throwable
     * constructor keeps code 1001 and the default message.
     */
    private int mErrorCode = 1001;

    private String mErrorMessage = "网络不给力，请稍后再试";

    private Throwable mThrowable;

    public NetworkError() {
    }

    public NetworkError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public NetworkError(Throwable exception) {
        mThrowable = exception;
    }

    private void setupError() {

    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        // A null or empty message is replaced by the default when read, and the field keeps it, so
        // a later toString shows the default too.
        if (TextUtils.isEmpty(mErrorMessage)) {
            mErrorMessage = "网络不给力，请稍后再试";
        }
        return mErrorMessage;
    }

    public Throwable getThrowable(){
        return mThrowable;
    }

    @Override
    public String toString() {
        return "NetworkError{" +
            "mErrorCode=" + mErrorCode +
            ", mErrorMessage='" + mErrorMessage + '\'' +
            ", mThrowable=" + mThrowable +
            '}';
    }
}
