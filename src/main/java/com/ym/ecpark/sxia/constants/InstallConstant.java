/*
 * Holds two sets of int codes for install records: INSTALLSAVE_* values 0 to 6, which their
 * comments label as upload and check outcomes, and STATE_*_TAG values 0 to 8. The two sets reuse
 * the same numbers, so a bare value only has meaning once it is known which set it came from.
 */
package com.ym.ecpark.sxia.constants;

public class InstallConstant {

    public static final int INSTALLSAVE_SUCCESS_FLAG=0;//上传成功
    public static final int INSTALLSAVE_FAIL_FLAG=1;//上传失败
    public static final int INSTALLSAVE_ALL_FLAG=2;//重复绑定or解绑
    public static final int INSTALLSAVE_WAITCHECK_FLAG=3;//待二次校验结果：已扫码待上传信息
    public static final int INSTALLSAVE_CHECKSUCCESS_FLAG=4;//检测通过：已扫码待上传信息
    public static final int INSTALLSAVE_CHECKFAIL_FLAG=5;//检测失败：存在差异
    public static final int INSTALLSAVE_ADDINFO=6;//补装

    public static final int    STATE_UNBIND_TAG =     0;
    public static final int     STATE_FAILED_TAG      =1;
    public static final int         STATE_BIND_TAG      =2 ;
    public static final int    STATE_UNCHECK_TAG    = 3;
    public static final int        STATE_CHECK_SUCCESS_TAG =4;
    public static final int        STATE_CHECK_FAIL_TAG   = 5;
    public static final int         STATE_INFO_ADD_SUCESS_TAG   =6;
    public static final int        STATE_INFO_ADD_FAIL_TAG=7;
    public static final int         STATE_INSTALL_TAG      =8;
}
