/*
 * Holds shared constant strings; Bsl groups a user key, a command-sending URL and a command
 * prefix.
 */
package com.ym.ecpark.sxia.commons;

/**
 * description：一些公共的字符串放到这里
 */

public class Global {

    public static class Bsl {
        public static final String BSL_USER_KEY = "YOUR_BSL_USER_KEY";
        public static final String BSL_URL = "http://obd.vendor.example/openApi/cmd/sendCommands.json";
        public static final String BSL_COMMAND = "<SPBSJ*P:BSJGPS*6D:";
    }

}
