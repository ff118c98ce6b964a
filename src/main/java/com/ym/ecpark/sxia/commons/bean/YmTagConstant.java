/*
 * Log tag strings passed to LogHelper, grouping log lines by area: network, general, tracking,
 * push and webview.
 */
package com.ym.ecpark.sxia.commons.bean;

public class YmTagConstant {

    public static final String TAG_NET = "sxia_http";

    public static final String TAG_COMMON = "sxia_log";

    public static final String TAG_TRACK = "sxia_track";

    public static final String TAG_PUSH = "sxia_push";

    public static final String TAG_WEBVIEW = "sxia_webview";

}
