/*
 * Maps a photo slot index to its fixed caption. Cases 0 to 13 each have their own text, and every
 * other index, including negative ones, falls to the default.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

public class RecordInfoBusinessUtils {
    /**
     * Callers must use this same index order. For example, index 4 yields "OBD位置", and 14 or -1
     * yields "其他".
     */
    public static String getImageText(int index) {
        String text = "";
        switch (index) {
            case 0:
                text = "车头(车牌)";
                break;
            case 1:
                text = "仪表盘（安装前）";
                break;
            case 2:
                text = "仪表盘（安装后）";
                break;
            case 3:
                text = "铭牌";
                break;
            case 4:
                text = "OBD位置";
                break;
            case 5:
                text = "OBD安装位置";
                break;
            case 6:
                text = "GPS安装位置";
                break;
            case 7:
                text = "线束绑定位置";
                break;
            case 8:
                text = "扎带裁切";
                break;
            case 9:
                text = "设备标签";
                break;
            case 10:
                text = "行驶证";
                break;
            case 11:
                text = "油感安装位置";
                break;
            case 12:
                text = "温感安装位置1";
                break;
            case 13:
                text = "温感安装位置2";
                break;
            default:
                text = "其他";
                break;
        }


        return text;
    }
}
