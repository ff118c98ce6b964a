/*
 * Gives each bindable property name a fixed integer id from 0 through 24. Generated bindings use
 * these ids to say which property changed, and DataBinderMapperImpl maps the same ids back to
 * these names.
 */
package com.ym.ecpark.sxia;

public class BR {
    /**
     * Id 0 stands for every property at once rather than for one field.
     */
    public static final int _all = 0;

    public static final int account = 1;

    public static final int address = 2;

    public static final int carInfo = 3;

    public static final int confirmPassword = 4;

    public static final int deviceConfVisible = 5;

    public static final int editPassword = 6;

    public static final int editPasswordViewModel = 7;

    public static final int esn = 8;

    public static final int input = 9;

    public static final int install = 10;

    public static final int installCheck = 11;

    public static final int installationInfo = 12;

    public static final int isInstallSmokeSensor = 13;

    public static final int login = 14;

    public static final int loginViewModel = 15;

    public static final int newPassword = 16;

    public static final int oldPassword = 17;

    public static final int password = 18;

    public static final int plateNo = 19;

    public static final int scanViewModel = 20;

    public static final int team = 21;

    public static final int viewmodel = 22;

    public static final int vin = 23;

    public static final int vinNum = 24;
}
